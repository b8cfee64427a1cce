/*
 * Holds one parking ticket's identifiers, price, presentation and venue names, date and time as
 * text, an image path and a suite name. Its only behaviour is in setCodigo, which also copies the
 * code into the barcode number. The two fields therefore stay equal unless setNumeroBarras is
 * called afterwards.
 */
package com.sb.formato.entidades;

public class EstacionamientoEntidad {
	private int estacionamientoId = 0;
	private int folioConsecutivo = 0;
	/**
	 * codigo and numeroBarras start as empty strings, while every id and the price start at zero.
	 */
	private String codigo = "";
	private String numeroBarras = "";
	private int boletoEstacionamientoId = 0;
	private int transaccionVentaId = 0;
	private double precio = 0;
	private String nombrePresentacion = "";
	private String nombreRecinto = "";
	private String nombreEstacionamiento = "";	
	/**
	 * fecha and hora are separate free-text fields; nothing here combines or validates them.
	 */
	private String fecha = "";
	private String hora = "";	
	private String rutaImagenEvento = "";
	private String nombreSuite = "";
	private int boletoId = 0;
		
	public int getEstacionamientoId() {
		return estacionamientoId;
	}
	public void setEstacionamientoId(int estacionamientoId) {
		this.estacionamientoId = estacionamientoId;
	}
	public int getFolioConsecutivo() {
		return folioConsecutivo;
	}
	public void setFolioConsecutivo(int folioConsecutivo) {
		this.folioConsecutivo = folioConsecutivo;
	}
	public String getCodigo() {
		return codigo;
	}
	/**
	 * The order of calls matters. setCodigo("A1") followed by setNumeroBarras("B2") leaves codigo
	 * "A1" and numeroBarras "B2". The reverse order ends with both equal to "A1", because this
	 * setter overwrites the barcode too.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
		this.setNumeroBarras(codigo);		
	}
	public int getBoletoEstacionamientoId() {
		return boletoEstacionamientoId;
	}
	public void setBoletoEstacionamientoId(int boletoEstacionamientoId) {
		this.boletoEstacionamientoId = boletoEstacionamientoId;
	}	
	public double getPrecio() {
		return precio;
	}
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	public String getNombrePresentacion() {
		return nombrePresentacion;
	}
	public void setNombrePresentacion(String nombrePresentacion) {
		this.nombrePresentacion = nombrePresentacion;
	}
	public String getNombreRecinto() {
		return nombreRecinto;
	}
	public void setNombreRecinto(String nombreRecinto) {
		this.nombreRecinto = nombreRecinto;
	}	
	
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getHora() {
		return hora;
	}
	public void setHora(String hora) {
		this.hora = hora;
	}
	
	public String getNombreEstacionamiento() {
		return nombreEstacionamiento;
	}
	public void setNombreEstacionamiento(String nombreEstacionamiento) {
		this.nombreEstacionamiento = nombreEstacionamiento;
	}
	public String getNumeroBarras() {
		return numeroBarras;
	}
	/**
	 * Assigns only numeroBarras and never touches codigo, so a later setCodigo call replaces this
	 * value.
	 */
	public void setNumeroBarras(String numeroBarras) {
		this.numeroBarras = numeroBarras;
	}
	public String getRutaImagenEvento() {
		return rutaImagenEvento;
	}
	public void setRutaImagenEvento(String rutaImagenEvento) {
		this.rutaImagenEvento = rutaImagenEvento;
	}	
	public int getTransaccionVentaId() {
		return transaccionVentaId;
	}
	public void setTransaccionVentaId(int transaccionVentaId) {
		this.transaccionVentaId = transaccionVentaId;
	}
	public String getNombreSuite() {
		return nombreSuite;
	}
	public void setNombreSuite(String nombreSuite) {
		this.nombreSuite = nombreSuite;
	}
	public int getBoletoId() {
		return boletoId;
	}
	public void setBoletoId(int boletoId) {
		this.boletoId = boletoId;
	}			
}
