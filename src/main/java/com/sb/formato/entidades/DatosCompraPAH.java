/*
 * Pairs the inherited insurance flag with one ticket-channel purchase and a ticket-type label.
 */
package com.sb.formato.entidades;

public class DatosCompraPAH extends DatosCompra {	
	
	/**
	 * Created eagerly, so getCompraEntidad is non-null until a caller sets null.
	 */
	private CompraPAHEntidad compraEntidad = new CompraPAHEntidad();
	/**
	 * Defaults to the literal "BOLETO" when no type is set.
	 */
	private String tipoBoleto = "BOLETO"; 
		
	/**
	 * @return the compraEntidad
	 */
	public CompraPAHEntidad getCompraEntidad() {
		return compraEntidad;
	}
	/**
	 * @param compraEntidad the compraEntidad to set
	 */
	public void setCompraEntidad(CompraPAHEntidad compraEntidad) {
		this.compraEntidad = compraEntidad;
	}
	public String getTipoBoleto() {
		return tipoBoleto;
	}
	public void setTipoBoleto(String tipoBoleto) {
		this.tipoBoleto = tipoBoleto;
	}	
}
