/*
 * Adds nothing to AbsenceDAOImpl and inherits all its behaviour.
 */
package com.hs.framework.directory.dao.impl;

public class GWAbsenceDAO extends AbsenceDAOImpl {
}
