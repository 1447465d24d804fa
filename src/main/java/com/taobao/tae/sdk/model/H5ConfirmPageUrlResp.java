package com.taobao.tae.sdk.model;

public class H5ConfirmPageUrlResp {

    /**
     * False when the item id is not all digits. confirmPageURL is filled either way.
     */
    public boolean success;

    public String confirmPageURL;
}
