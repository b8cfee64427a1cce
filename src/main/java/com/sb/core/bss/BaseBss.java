/*
 * Each BSS object creates its own AuditoriaDAO and forwards both error-event forms to it
 * unchanged, with or without the method name and parameters.
 */
package com.sb.core.bss;

import com.sb.core.cmm.ExceptionCmm;
import com.sb.core.dao.utils.AuditoriaDAO;

/**
 * Base of the BSS classes; error events go through the audit DAO.
 */
public class BaseBss {

	protected AuditoriaDAO auditDAO = new AuditoriaDAO();

	public void generarEventoError(ExceptionCmm error, String metodo, Object... parametros) {
		auditDAO.generarEventoError(error, metodo, parametros);
	}

	public void generarEventoError(ExceptionCmm error) {
		auditDAO.generarEventoError(error);
	}
}
