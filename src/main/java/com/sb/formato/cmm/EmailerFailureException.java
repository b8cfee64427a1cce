/*
 * Checked exception that carries only a message, handed unchanged to Exception.
 */
package com.sb.formato.cmm;

public class EmailerFailureException extends Exception {

	public EmailerFailureException(String mensaje) {
		super(mensaje);
	}
}
