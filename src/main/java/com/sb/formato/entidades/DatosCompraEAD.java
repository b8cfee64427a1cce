package com.sb.formato.entidades;

public class DatosCompraEAD extends DatosCompra {
	
	/**
	 * Starts as a new CompraEADEntidad, so the getter returns non-null unless the setter is given
	 * null.
	 */
	private CompraEADEntidad compraEntidad = new CompraEADEntidad();

	/**
	 * @return the compraEntidad
	 */
	public CompraEADEntidad getCompraEntidad() {
		return compraEntidad;
	}
	/**
	 * @param compraEntidad the compraEntidad to set
	 */
	public void setCompraEntidad(CompraEADEntidad compraEntidad) {
		this.compraEntidad = compraEntidad;
	}
	
}
