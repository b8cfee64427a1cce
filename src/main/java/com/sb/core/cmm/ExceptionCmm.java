/*
 * Carries a message and, optionally, a cause, such as the SQLException kept by
 * getConnectionVentas.
 */
package com.sb.core.cmm;

/**
 * Checked exception shared by the DAO and BSS layers.
 */
public class ExceptionCmm extends Exception {

	public ExceptionCmm(String mensaje) {
		super(mensaje);
	}

	public ExceptionCmm(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
