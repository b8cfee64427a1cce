/*
 * Extends BoletoPAHEntidad with a listing id plus status, benefit and sale-price fields, all held
 * as strings. Each added string starts as an empty string rather than null and listadoId starts at
 * 0, so getters on an unfilled instance return "" or 0.
 */
package com.sb.formato.entidades;

public class BoletoListadoPAHEntidad extends BoletoPAHEntidad {
	private int listadoId;
	private String estatus = "";
	private String tipoBeneficio = "";
	private String valorBeneficio = "";
	/**
	 * Sale prices are text here, unlike the inherited double precio; nothing in this class
	 * converts between them or keeps them equal.
	 */
	private String precioVenta = "";
	private String claveTipoBeneficio = "";
	private String precioFinalVenta = "";
		
	public int getListadoId() {
		return listadoId;
	}
	public void setListadoId(int listadoId) {
		this.listadoId = listadoId;
	}
	public String getEstatus() {
		return estatus;
	}
	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}
	public String getTipoBeneficio() {
		return tipoBeneficio;
	}
	public void setTipoBeneficio(String tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}
	public String getValorBeneficio() {
		return valorBeneficio;
	}
	public void setValorBeneficio(String valorBeneficio) {
		this.valorBeneficio = valorBeneficio;
	}
	public String getPrecioVenta() {
		return precioVenta;
	}
	public void setPrecioVenta(String precioVenta) {
		this.precioVenta = precioVenta;
	}
	public String getClaveTipoBeneficio() {
		return claveTipoBeneficio;
	}
	public void setClaveTipoBeneficio(String claveTipoBeneficio) {
		this.claveTipoBeneficio = claveTipoBeneficio;
	}
	public String getPrecioFinalVenta() {
		return precioFinalVenta;
	}
	public void setPrecioFinalVenta(String precioFinalVenta) {
		this.precioFinalVenta = precioFinalVenta;
	}
}
