package com.zenreria.zdzq.entity;

import java.util.List;

/** Answer of api/vip/queryCloseSwitch: the channel's switches. */
public class CancelModel {
    private int code;
    private List<ObjDTO> obj;

    public int getCode() {
        return code;
    }

    public List<ObjDTO> getObj() {
        return obj;
    }

    public static class ObjDTO {
        private String sName;
        private String isOpen;

        public String getSName() {
            return sName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}
