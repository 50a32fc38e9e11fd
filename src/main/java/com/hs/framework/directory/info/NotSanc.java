/*
 * Declares a record of two String properties, each as an adjacent getter and setter pair.
 */
package com.hs.framework.directory.info;

public interface NotSanc {
    public abstract String getNotSancID();

    public abstract void setNotSancID(String notSancID);

    public abstract String getReaseon();

    public abstract void setReaseon(String reaseon);
}
