/*
 * Keeps the grade name view of one recycled grade row.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.TextView;

class GradeViewHolder {

	TextView nameView;
}
