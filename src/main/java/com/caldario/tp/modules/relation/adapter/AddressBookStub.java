/*
 * Declares an empty package-private class that has no members.
 */
package com.caldario.tp.modules.relation.adapter;

class AddressBookStub {
}
