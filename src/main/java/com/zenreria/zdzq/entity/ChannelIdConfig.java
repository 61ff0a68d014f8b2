package com.zenreria.zdzq.entity;

import com.xfvfl.sjqfmvxt.kowlpkjuykr.R;
import com.zenreria.zdzq.App;

/** This build's channel id (R.string.channel), as the server keys its pages. */
public class ChannelIdConfig {
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
