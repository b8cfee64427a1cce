/*
 * Carries one insurance flag, false by default, inherited by the channel-specific purchase
 * wrappers.
 */
package com.sb.formato.entidades;

public class DatosCompra {

	private boolean tieneSeguro = false;
	
	public boolean isTieneSeguro() {
		return tieneSeguro;
	}
	public void setTieneSeguro(boolean tieneSeguro) {
		this.tieneSeguro = tieneSeguro;
	}	
}
