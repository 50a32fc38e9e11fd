/*
 * Extends User with the same five absence property pairs that Absence declares, with matching
 * names and types, so a user object can carry those values directly.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public interface AbsenceUser extends User {
    public abstract Date getAbsEDate();

    public abstract String getAbsMsg();

    public abstract Date getAbsSDate();

    public abstract String getNotSancID();

    public abstract String getReason();

    public abstract void setAbsEDate(Date absEDate);

    public abstract void setAbsMsg(String absMsg);

    public abstract void setAbsSDate(Date absSDate);

    public abstract void setNotSancID(String notSancID);

    public abstract void setReason(String reason);
}
