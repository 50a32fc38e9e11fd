/*
 * Declares a group record as getter and setter pairs, each getter followed directly by its setter.
 * Seq is an int, and all other properties are Strings, including hierarchyID and parentID.
 */
package com.hs.framework.directory.info;

public interface DirGroup
{
    public abstract String getCommunityID();

    public abstract void setCommunityID(String communityID);

    public abstract String getID();

    public abstract void setID(String id);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getType();

    public abstract void setType(String type);

    public abstract String getStatus();

    public abstract void setStatus(String status);

    public abstract String getHierarchyID();

    public abstract void setHierarchyID(String hierarchyID);

    /**
     * Parent ID is a plain String; no reference to another group is checked here.
     */
    public abstract String getParentID();

    public abstract void setParentID(String parentID);

    public abstract int getSeq();

    public abstract void setSeq(int seq);
}
