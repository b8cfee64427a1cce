/*
 * Holds the two settings bundles in static fields shared by every DAO, so when a reload replaces
 * them every later reader sees the new values. getConnectionVentas wraps a driver failure in
 * ExceptionCmm and keeps the SQLException as its cause. cleanVariables closes whatever a caller
 * opened. The error and log methods only write to Log4j.
 */
package com.sb.core.dao;

import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.utils.Resources;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Base of the DAOs: the shared settings, the sales connection, resource cleanup and the error
 * events.
 */
public class BaseDAO {

	private static Logger logger = Logger.getLogger(BaseDAO.class);

	/**
	 * Loaded when the class is first used; if common.properties is not on the classpath, getBundle
	 * throws and class initialisation fails.
	 */
	public static Resources common = new Resources("common");
	public static Resources configPAH = new Resources("configPAH");

	/**
	 * Opens a connection with the URL, user and password of the common settings.
	 */
	public Connection getConnectionVentas() throws ExceptionCmm {
		try {
			return DriverManager.getConnection(common.getString("urlVentas"), common.getString("usuarioVentas"),
					common.getString("passwordVentas"));
		} catch (SQLException e) {
			throw new ExceptionCmm("No se pudo abrir la conexion de ventas", e);
		}
	}

	/**
	 * Closes each ResultSet, Statement or Connection given, skipping nulls.
	 */
	public void cleanVariables(AutoCloseable... recursos) {
		for (AutoCloseable recurso : recursos) {
			if (recurso != null) {
				try {
					// A failing close is logged rather than rethrown, so the resources after it in
					// the list still get closed.
					recurso.close();
				} catch (Exception e) {
					logger.error("[cleanVariables]", e);
				}
			}
		}
	}

	public void generarEventoError(ExceptionCmm error, String metodo, Object... parametros) {
		// Arrays.deepToString prints nested arrays element by element, so an array parameter shows
		// its contents rather than its identity.
		logger.error("[generarEventoError] metodo: " + metodo + " parametros: " + Arrays.deepToString(parametros), error);
	}

	public void generarEventoError(ExceptionCmm error) {
		logger.error("[generarEventoError]", error);
	}

	public void RegisterLog(String metodo, Object[] parametros) {
		logger.info("[" + metodo + "] parametros: " + Arrays.deepToString(parametros));
	}
}
