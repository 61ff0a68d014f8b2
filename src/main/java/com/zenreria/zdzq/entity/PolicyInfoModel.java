package com.zenreria.zdzq.entity;

/** Answer of api/getPolicyInfo: the page's path on the server. */
public class PolicyInfoModel {
    private int code;
    private ObjDTO obj;

    public int getCode() {
        return code;
    }

    public ObjDTO getObj() {
        return obj;
    }

    public static class ObjDTO {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
