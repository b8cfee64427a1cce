/*
 * Carries the data of one prize-draw winner as a mutable bean: a no-argument constructor fills
 * every field with a default, and each field has a plain getter and setter that store and return
 * the value unchanged. No setter validates, trims or copies its input, so a null or malformed
 * value passed in is exactly what the getter later returns. Dates and identity keys are kept as
 * strings and the amount as a double, which leaves any parsing or formatting to whoever reads
 * them.
 */
package com.sb.formato.entidades.mail;

public class GanadorSorteoEntidad {
	private int transaccionId;
	private String nombreCliente;
	/**
	 * Kept as a double with no rounding, so a sum such as 0.1 + 0.2 computed before setting reads
	 * back as 0.30000000000000004.
	 */
	private double monto;
	private String tipoEnvio;
	private String paginaTerminos;
	private String nombreSorteo;
	/**
	 * Date fields such as this one are free text, and no format is checked here.
	 */
	private String fechaNacimiento;
	private String ciudadNacimiento;
	private String claveCurp;
	private String claveRfc;
	private String genero;
	private String fechaPagada;
	private String correo;
	private String nombreEvento;
	private String fechaGanada;
	private boolean activacion;
	private boolean reenvio;
	
	/**
	 * Every String field starts as an empty string rather than null, so getters return non-null
	 * values until a setter stores null. tipoEnvio starts as RECOGER_PUNTO_VENTA, activacion as
	 * true and reenvio as false.
	 */
	public GanadorSorteoEntidad(){
		this.transaccionId=0;
		this.nombreCliente="";
		this.monto=0.00;
		this.tipoEnvio="RECOGER_PUNTO_VENTA";
		this.paginaTerminos="";
		this.nombreSorteo="";
		this.fechaNacimiento="";
		this.ciudadNacimiento="";
		this.claveCurp="";
		this.claveRfc="";
		this.genero = "";
		this.fechaPagada = "";
		this.correo = "";
		this.nombreEvento = "";
		this.fechaGanada = "";
		this.activacion = true;
		this.reenvio = false;
	}
	
	public int getTransaccionId() {
		return transaccionId;
	}
	public void setTransaccionId(int transaccionId) {
		this.transaccionId = transaccionId;
	}
	public String getNombreCliente() {
		return nombreCliente;
	}
	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		this.monto = monto;
	}
	public String getTipoEnvio() {
		return tipoEnvio;
	}
	public void setTipoEnvio(String tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}
	public String getPaginaTerminos() {
		return paginaTerminos;
	}
	public void setPaginaTerminos(String paginaTerminos) {
		this.paginaTerminos = paginaTerminos;
	}
	public String getNombreSorteo() {
		return nombreSorteo;
	}
	public void setNombreSorteo(String nombreSorteo) {
		this.nombreSorteo = nombreSorteo;
	}
	public boolean getActivacion() {
		return activacion;
	}
	public void setActivacion(boolean activacion) {
		this.activacion = activacion;
	}
	public boolean getReenvio() {
		return reenvio;
	}
	public void setReenvio(boolean reenvio) {
		this.reenvio = reenvio;
	}

	public String getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getCiudadNacimiento() {
		return ciudadNacimiento;
	}

	public void setCiudadNacimiento(String ciudadNacimiento) {
		this.ciudadNacimiento = ciudadNacimiento;
	}

	public String getClaveCurp() {
		return claveCurp;
	}

	public void setClaveCurp(String claveCurp) {
		this.claveCurp = claveCurp;
	}

	public String getClaveRfc() {
		return claveRfc;
	}

	public void setClaveRfc(String claveRfc) {
		this.claveRfc = claveRfc;
	}

	public String getGenero() {
		return genero;
	}

	public void setGenero(String genero) {
		this.genero = genero;
	}

	public String getNombreEvento() {
		return nombreEvento;
	}

	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}

	public String getFechaGanada() {
		return fechaGanada;
	}

	public void setFechaGanada(String fechaGanada) {
		this.fechaGanada = fechaGanada;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getFechaPagada() {
		return fechaPagada;
	}

	public void setFechaPagada(String fechaPagada) {
		this.fechaPagada = fechaPagada;
	}
}
