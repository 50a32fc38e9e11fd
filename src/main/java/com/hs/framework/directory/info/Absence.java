/*
 * Declares a bean-style absence record as getter and setter pairs over String and Date properties.
 * getAbsenceID has no setter here, so the identifier cannot be assigned through this type.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public interface Absence {

    public abstract String getAbsenceID();

    public abstract Date getAbsEDate();

    public abstract String getAbsMsg();

    /**
     * Start and end dates are independent properties, and nothing here requires the start to
     * precede the end.
     */
    public abstract Date getAbsSDate();

    public abstract String getNotSancID();

    public abstract String getReason();

    public abstract String getUserID();

    public String getUserName();

    public abstract void setAbsEDate(Date absEDate);

    public abstract void setAbsMsg(String absMsg);

    public abstract void setAbsSDate(Date absSDate);

    public abstract void setNotSancID(String notSancID);

    public abstract void setReason(String reason);

    public abstract void setUserID(String userID);

    public void setUserName(String userName);

    public abstract String getAltMailUserID();

    public abstract void setAltMailUserID(String altMailUserID);

    public abstract String getMsgRecipientID();

    public abstract void setMsgRecipientID(String msgRecipientID);

    public abstract String getMsgRecipientName();

    public abstract void setMsgRecipientName(String msgRecipientName);

    public abstract String getMsgRecipientType();

    public abstract void setMsgRecipientType(String msgRecipientType);
}
