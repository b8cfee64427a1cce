/*
 * Plain holder of one membership ticket: every getter returns and every setter stores one field as
 * is, with no checks and no derived values.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

/**
 * Membership ticket printed after the purchase's tickets. Strings default to "" and numbers to 0.
 */
public class BoletoMembresiaEntidad extends BaseEntity {
	private String nombre = "";
	/**
	 * Zero means unset, as for every numeric field here; nothing rejects a zero or negative value.
	 */
	private int numero = 0;
	private String codigoBarras = "";
	private int transaccionId = 0;
	/**
	 * The validity dates are kept as text, so no date format is parsed or enforced here.
	 */
	private String vigenciaInicio = "";
	private String vigenciaFin = "";
	/**
	 * precio holds the amount as a number and precioFormateado holds its display text; setting one
	 * never updates the other, so a caller must set both.
	 */
	private double precio = 0;
	private String precioFormateado = "";
	private String nombreUsuario = "";
	private String numeroTarjeta = "";
	/**
	 * A Boolean wrapper that starts as false; setAsegurado accepts null, and unboxing that null in
	 * a condition would throw NullPointerException.
	 */
	private Boolean asegurado = false;

	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public int getNumero() {
		return numero;
	}
	public void setNumero(int numero) {
		this.numero = numero;
	}
	public String getCodigoBarras() {
		return codigoBarras;
	}
	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}
	public int getTransaccionId() {
		return transaccionId;
	}
	public void setTransaccionId(int transaccionId) {
		this.transaccionId = transaccionId;
	}
	public String getVigenciaInicio() {
		return vigenciaInicio;
	}
	public void setVigenciaInicio(String vigenciaInicio) {
		this.vigenciaInicio = vigenciaInicio;
	}
	public String getVigenciaFin() {
		return vigenciaFin;
	}
	public void setVigenciaFin(String vigenciaFin) {
		this.vigenciaFin = vigenciaFin;
	}
	public double getPrecio() {
		return precio;
	}
	public void setPrecio(double precio) {
		this.precio = precio;
	}
	public String getPrecioFormateado() {
		return precioFormateado;
	}
	public void setPrecioFormateado(String precioFormateado) {
		this.precioFormateado = precioFormateado;
	}
	public String getNombreUsuario() {
		return nombreUsuario;
	}
	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}
	public Boolean getAsegurado() {
		return asegurado;
	}
	public void setAsegurado(Boolean asegurado) {
		this.asegurado = asegurado;
	}
}
