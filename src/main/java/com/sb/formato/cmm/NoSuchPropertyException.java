/*
 * Checked exception holding just a message string, passed straight to Exception.
 */
package com.sb.formato.cmm;

public class NoSuchPropertyException extends Exception {

	public NoSuchPropertyException(String mensaje) {
		super(mensaje);
	}

}
