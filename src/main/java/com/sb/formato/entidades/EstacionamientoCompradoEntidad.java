package com.sb.formato.entidades;

/**
 * No field has an initializer: the strings start as null and precio as 0.0. precioFormateado is
 * not computed from precio, so both must be set.
 */
public class EstacionamientoCompradoEntidad {
	
	private String tipo;	
	private String nombreEstacionamiento;
	private double precio;
	private String precioFormateado;
	private String claveConceptoPago;
	private String subtipo;
	
	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return tipo;
	}
	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	/**
	 * @return the precioFormateado
	 */
	public String getPrecioFormateado() {
		return precioFormateado;
	}
	/**
	 * @param precioFormateado the precioFormateado to set
	 */
	public void setPrecioFormateado(String precioFormateado) {
		this.precioFormateado = precioFormateado;
	}
	/**
	 * @return the nombreEstacionamiento
	 */
	public String getNombreEstacionamiento() {
		return nombreEstacionamiento;
	}
	/**
	 * @param nombreEstacionamiento the nombreEstacionamiento to set
	 */
	public void setNombreEstacionamiento(String nombreEstacionamiento) {
		this.nombreEstacionamiento = nombreEstacionamiento;
	}
	/**
	 * @return the precio
	 */
	public double getPrecio() {
		return precio;
	}
	/**
	 * @param precio the precio to set
	 */
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	public String getClaveConceptoPago() {
		return claveConceptoPago;
	}
	public void setClaveConceptoPago(String claveConceptoPago) {
		this.claveConceptoPago = claveConceptoPago;
	}
	public String getSubtipo() {
		return subtipo;
	}
	public void setSubtipo(String subtipo) {
		this.subtipo = subtipo;
	}
}
