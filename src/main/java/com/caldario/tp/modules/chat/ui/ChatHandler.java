/*
 * Turns recording messages into changes on NewChatFragment. A volume update picks one of eight
 * level images for the record animation view. A finish message hands control back to the
 * fragment's finishRecording. The handler writes to the fragment's views directly.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Handler;
import android.os.Message;

import com.caldario.tp.hd.R;

class ChatHandler extends Handler {

    final NewChatFragment fragment;

    ChatHandler(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 9: recording volume update, 1: recording finished
        if (msg.what == 9) {
            // The level is read from the "db" key of the message bundle. A missing key yields 0.0,
            // which falls in the lowest band.
            double value = msg.getData().getDouble("db");
            // Bands are half-open, so each value hits exactly one image: for example 31.0 picks
            // the third image, 30.9 the second, and anything from 55 up picks the last.
            if (value < 25) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba0);
            } else if (value >= 25 && value < 31) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba1);
            } else if (value >= 31 && value < 35) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba2);
            } else if (value >= 35 && value < 39) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba3);
            } else if (value >= 39 && value < 45) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba4);
            } else if (value >= 45 && value < 50) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba5);
            } else if (value >= 50 && value < 55) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba6);
            } else if (value >= 55) {
                fragment.recordAnimImage.setBackgroundResource(R.drawable.laba7);
            }
        } else if (msg.what == 1) {
            fragment.finishRecording();
        }
    }

}
