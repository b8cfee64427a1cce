/*
 * Adds a reload of the shared settings to BaseDAO.
 */
package com.sb.core.dao.utils;

import com.sb.core.dao.BaseDAO;

import java.util.ResourceBundle;

/**
 * Records the audit and error events of the BSS classes and reloads the shared settings.
 */
public class AuditoriaDAO extends BaseDAO {

	/**
	 * Reads common and configPAH again from their files, so a BSS built afterwards sees current
	 * values.
	 */
	public void recargaAuditExcepPkg() {
		// Without clearing the cache, getBundle would return the cached bundles and the new
		// objects would keep the old values.
		ResourceBundle.clearCache(Resources.class.getClassLoader());
		BaseDAO.common = new Resources("common");
		BaseDAO.configPAH = new Resources("configPAH");
	}
}
