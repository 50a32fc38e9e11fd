package com.hs.framework.directory.dao;

/**
 * 사용자 업데이트시 상태 업데이트를 위한 Key
 */
public class StatusUpdateKey extends UpdateKey {
    private String value;

    public StatusUpdateKey(String status) {
        this.value = status;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
