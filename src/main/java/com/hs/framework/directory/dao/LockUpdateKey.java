/*
 * Stores a lock flag as the string "1" for locked or "0" for unlocked, which getValue returns as
 * the update value.
 */
package com.hs.framework.directory.dao;

/**
 * 사용자 업데이트시 잠김상태 업데이트를 위한 Key
 */
public class LockUpdateKey extends UpdateKey {
    private String value;

    public LockUpdateKey(boolean lock) {
        setLock(lock);
    }

    /**
     * Each call replaces the stored value, so the latest call wins.
     */
    public void setLock(boolean lock) {
        if (lock)
            value = "1";
        else
            value = "0";
    }

    @Override
    public Object getValue() {
        return value;
    }

}
