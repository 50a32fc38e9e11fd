/*
 * Declares a group record of five String properties, each with a getter and setter; unlike
 * DirGroup, it has no seq or parent.
 */
package com.hs.framework.directory.info;

public interface Group {
    public String getApplication();

    public String getDescription();

    public String getID();

    public String getName();

    public String getUserID();

    public void setApplication(String application);

    public void setDescription(String description);

    public void setID(String id);

    public void setName(String name);

    public void setUserID(String userID);
}
