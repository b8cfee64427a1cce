package com.sb.formato.entidades;

public class DatosCompraRPV extends DatosCompra {	
	
	/**
	 * Starts as a new CompraRPVEntidad, so the getter returns non-null unless the setter is given
	 * null.
	 */
	private CompraRPVEntidad compraEntidad = new CompraRPVEntidad();
		
	/**
	 * @return the compraEntidad
	 */
	public CompraRPVEntidad getCompraEntidad() {
		return compraEntidad;
	}
	/**
	 * @param compraEntidad the compraEntidad to set
	 */
	public void setCompraEntidad(CompraRPVEntidad compraEntidad) {
		this.compraEntidad = compraEntidad;
	}	
	
}
