/*
 * Extends the base purchase with a card number, a secret key, a secondary-market int, a delivery
 * date kept as text, and three lists: points of sale, purchased seats and purchased parking. The
 * type only stores these values; which lists get filled depends on the code that builds it.
 */
package com.sb.formato.entidades;

import java.util.ArrayList;

public class CompraRPVEntidad extends CompraEntidad {
	
	private String numeroTarjeta = "";
	private String claveSecreta = "";
	private int mercadoSecundario = 0;
	/**
	 * Every list starts empty, so readers can iterate without a null check unless a setter was
	 * given null. The setters store the passed list itself, not a copy.
	 */
	private ArrayList<PuntoVentaEntidad> listaPuntoVenta = new ArrayList<PuntoVentaEntidad>();	
	private ArrayList<LugarCompradoEntidad> listaLugares = new ArrayList<LugarCompradoEntidad>();
	private ArrayList<EstacionamientoCompradoEntidad> listaEstacionamientos = new ArrayList<EstacionamientoCompradoEntidad>();
	/**
	 * Kept as a String, so no date parsing or validation happens here; its format is whatever the
	 * caller supplies.
	 */
	private String fechaValidaEntrega = "";

	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}

	/**
	 * @return the listaLugares
	 */
	public ArrayList<LugarCompradoEntidad> getListaLugares() {
		return listaLugares;
	}

	/**
	 * @param listaLugares the listaLugares to set
	 */
	public void setListaLugares(ArrayList<LugarCompradoEntidad> listaLugares) {
		this.listaLugares = listaLugares;
	}

	/**
	 * @return the listaEstacionamientos
	 */
	public ArrayList<EstacionamientoCompradoEntidad> getListaEstacionamientos() {
		return listaEstacionamientos;
	}

	/**
	 * @param listaEstacionamientos the listaEstacionamientos to set
	 */
	public void setListaEstacionamientos(ArrayList<EstacionamientoCompradoEntidad> listaEstacionamientos) {
		this.listaEstacionamientos = listaEstacionamientos;
	}

	/**
	 * @return the listaPuntoVenta
	 */
	public ArrayList<PuntoVentaEntidad> getListaPuntoVenta() {
		return listaPuntoVenta;
	}

	/**
	 * @param listaPuntoVenta the listaPuntoVenta to set
	 */
	public void setListaPuntoVenta(ArrayList<PuntoVentaEntidad> listaPuntoVenta) {
		this.listaPuntoVenta = listaPuntoVenta;
	}

	/**
	 * @return the claveSecreta
	 */
	public String getClaveSecreta() {
		return claveSecreta;
	}

	/**
	 * @param claveSecreta the claveSecreta to set
	 */
	public void setClaveSecreta(String claveSecreta) {
		this.claveSecreta = claveSecreta;
	}

	/**
	 * @return the fechaValidaEntrega
	 */
	public String getFechaValidaEntrega() {
		return fechaValidaEntrega;
	}

	/**
	 * @param fechaValidaEntrega the fechaValidaEntrega to set
	 */
	public void setFechaValidaEntrega(String fechaValidaEntrega) {
		this.fechaValidaEntrega = fechaValidaEntrega;
	}

	public int getMercadoSecundario() {
		return mercadoSecundario;
	}

	public void setMercadoSecundario(int mercadoSecundario) {
		this.mercadoSecundario = mercadoSecundario;
	}
	
	
}
