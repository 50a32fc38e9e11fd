package com.hs.framework.directory.dao;

/**
 * 사용자 업데이트를 위한 Key에 대한 값을 반환하기 위해 만들어진 추상 클래스 
 */
public abstract class UpdateKey {

    /**
     * Value written for this key; its type depends on the subclass.
     */
    public abstract Object getValue();
}
