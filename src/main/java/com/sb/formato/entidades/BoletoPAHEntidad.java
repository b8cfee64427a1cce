/*
 * Plain holder for one ticket's transaction, seat, venue, price and runner data, with a getter and
 * setter per field and no other logic. Defaults differ by field: card, runner name and number,
 * category, distance, formatted price and reference start as empty strings, while barcode, client,
 * venue, presentation, section, zone, ticket type, row, seat and access start as null. Numbers
 * start at 0 and asegurado at false. Setters store what they are given with no checks.
 */
package com.sb.formato.entidades;

import java.util.Date;

public class BoletoPAHEntidad  {
	private int transaccionId;
	private String codigoBarras;
	private String nombreCliente;
	private String nombreRecinto;
	private String nombrePresentacion;
	/**
	 * Getter and setter hand over the same mutable Date object, so a caller that changes it also
	 * changes this entity.
	 */
	private Date fechaPresentacion;
	private String nombreSeccion;
	private String nombreZonaPrecio;
	private String tipoBoleto;
	private String nombreFila;
	private String nombreAsiento;
	private String acceso;
	private double precio;
	private double cargoServicio;
	/**
	 * A fresh instance returns "" here rather than null, though the setter will still store a null
	 * if passed one.
	 */
	private String numeroTarjeta = "";
	private String nombreCorredor = "";
	private String numeroCorredor = "";
	/**
	 * Defaults to 0, so an unset age cannot be told apart from an age of 0 set on purpose.
	 */
	private int edadCorredor = 0;
	private String categoria = "";
	private String distancia = "";
	/**
	 * Formatted price text is stored apart from precio; setting one leaves the other unchanged, so
	 * callers must update both.
	 */
	private String precioFormateado = "";
	private boolean asegurado = false;
	private String transaccionReferencia = "";
	/**
	 * precioOriginal and cargoServicioOriginal are separate from precio and cargoServicio; writing
	 * either pair never touches the other.
	 */
	private double precioOriginal;
	private double cargoServicioOriginal;
	
	public double getCargoServicioOriginal() {
		return cargoServicioOriginal;
	}
	public void setCargoServicioOriginal(double cargoServicioOriginal) {
		this.cargoServicioOriginal = cargoServicioOriginal;
	}
	public double getPrecioOriginal() {
		return precioOriginal;
	}
	public void setPrecioOriginal(double precioOriginal) {
		this.precioOriginal = precioOriginal;
	}
	public String getTransaccionReferencia() {
		return transaccionReferencia;
	}
	public void setTransaccionReferencia(String transaccionReferencia) {
		this.transaccionReferencia = transaccionReferencia;
	}
	public boolean getAsegurado() {
		return asegurado;
	}
	public void setAsegurado(boolean asegurado) {
		this.asegurado = asegurado;
	}
	public String getCategoria() {
		return categoria;
	}
	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
	public String getDistancia() {
		return distancia;
	}
	public void setDistancia(String distancia) {
		this.distancia = distancia;
	}
	public int getEdadCorredor() {
		return edadCorredor;
	}
	public void setEdadCorredor(int edadCorredor) {
		this.edadCorredor = edadCorredor;
	}
	public String getNombreCorredor() {
		return nombreCorredor;
	}
	public void setNombreCorredor(String nombreCorredor) {
		this.nombreCorredor = nombreCorredor;
	}
	public String getNumeroCorredor() {
		return numeroCorredor;
	}
	public void setNumeroCorredor(String numeroCorredor) {
		this.numeroCorredor = numeroCorredor;
	}
	public String getPrecioFormateado() {
		return precioFormateado;
	}
	public void setPrecioFormateado(String precioFormateado) {
		this.precioFormateado = precioFormateado;
	}
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	public int getTransaccionId() {
		return transaccionId;
	}
	public void setTransaccionId(int transaccionId) {
		this.transaccionId = transaccionId;
	}
	public String getCodigoBarras() {
		return codigoBarras;
	}
	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}
	public String getNombreCliente() {
		return nombreCliente;
	}
	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}
	public String getNombreRecinto() {
		return nombreRecinto;
	}
	public void setNombreRecinto(String nombreRecinto) {
		this.nombreRecinto = nombreRecinto;
	}
	public String getNombrePresentacion() {
		return nombrePresentacion;
	}
	public void setNombrePresentacion(String nombrePresentacion) {
		this.nombrePresentacion = nombrePresentacion;
	}
	public Date getFechaPresentacion() {
		return fechaPresentacion;
	}
	public void setFechaPresentacion(Date fechaPresentacion) {
		this.fechaPresentacion = fechaPresentacion;
	}
	public String getNombreSeccion() {
		return nombreSeccion;
	}
	public void setNombreSeccion(String nombreSeccion) {
		this.nombreSeccion = nombreSeccion;
	}
	public String getNombreZonaPrecio() {
		return nombreZonaPrecio;
	}
	public void setNombreZonaPrecio(String nombreZonaPrecio) {
		this.nombreZonaPrecio = nombreZonaPrecio;
	}
	public String getTipoBoleto() {
		return tipoBoleto;
	}
	public void setTipoBoleto(String tipoBoleto) {
		this.tipoBoleto = tipoBoleto;
	}
	public String getNombreFila() {
		return nombreFila;
	}
	public void setNombreFila(String nombreFila) {
		this.nombreFila = nombreFila;
	}
	public String getNombreAsiento() {
		return nombreAsiento;
	}
	public void setNombreAsiento(String nombreAsiento) {
		this.nombreAsiento = nombreAsiento;
	}
	public String getAcceso() {
		return acceso;
	}
	public void setAcceso(String acceso) {
		this.acceso = acceso;
	}
	public double getPrecio() {
		return precio;
	}
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	public double getCargoServicio() {
		return cargoServicio;
	}
	public void setCargoServicio(double cargoServicio) {
		this.cargoServicio = cargoServicio;
	}
}
