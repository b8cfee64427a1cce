/*
 * Extends CompraEntidad with delivery details, card ending, a secondary-market value and three
 * lists holding sale points, purchased seats and purchased parking. Each list starts as an empty
 * ArrayList and each string as an empty string, so none of this class's own getters return null on
 * a fresh instance. Getters return the live list objects, so callers adding to them change this
 * entity directly; setters replace the reference outright and accept null.
 */
package com.sb.formato.entidades;

import java.util.ArrayList;

public class CompraEADEntidad extends CompraEntidad {
	/**
	 * Starts empty and is returned exactly as stored; no method here masks or transforms it.
	 */
	private String claveSecreta="";
	/**
	 * Created per instance so callers can add items without a null check, until a setter swaps in
	 * another list or null.
	 */
	private ArrayList<PuntoVentaEntidad> listaPuntoVenta = new  ArrayList<PuntoVentaEntidad>();
	private ArrayList<LugarCompradoEntidad> listaLugares = new  ArrayList<LugarCompradoEntidad>();
	private ArrayList<EstacionamientoCompradoEntidad> listaEstacionamientos = new  ArrayList<EstacionamientoCompradoEntidad>();
	private String fechaValidaEntrega = "";
	private String disponibilidad = ""; 
	private String domicilio = ""; 
	private String estadoCiudad = "";
	private String tipoEntrega = "";
	private String telefono = ""; 
	private String destinatario = "";
	private String terminacionTarjeta = "";
	/**
	 * An int defaulting to 0; nothing here limits it to 0 and 1, so any int can be stored.
	 */
	private int mercadoSecundario = 0;
	
	public int getMercadoSecundario() {
		return mercadoSecundario;
	}

	public void setMercadoSecundario(int mercadoSecundario) {
		this.mercadoSecundario = mercadoSecundario;
	}

	public String getTerminacionTarjeta() {
		return terminacionTarjeta;
	}

	public void setTerminacionTarjeta(String terminacionTarjeta) {
		this.terminacionTarjeta = terminacionTarjeta;
	}

	public String getEstadoCiudad() {
		return estadoCiudad;
	}

	public void setEstadoCiudad(String estadoCiudad) {
		this.estadoCiudad = estadoCiudad;
	}

	public String getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(String destinatario) {
		this.destinatario = destinatario;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getDisponibilidad() {
		return disponibilidad;
	}

	public void setDisponibilidad(String disponibilidad) {
		this.disponibilidad = disponibilidad;
	}

	public String getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	public String getTipoEntrega() {
		return tipoEntrega;
	}

	public void setTipoEntrega(String tipoEntrega) {
		this.tipoEntrega = tipoEntrega;
	}

	public ArrayList<LugarCompradoEntidad> getListaLugares() {
		return listaLugares;
	}

	public void setListaLugares(ArrayList<LugarCompradoEntidad> listaLugares) {
		this.listaLugares = listaLugares;
	}

	public ArrayList<EstacionamientoCompradoEntidad> getListaEstacionamientos() {
		return listaEstacionamientos;
	}

	public void setListaEstacionamientos(
			ArrayList<EstacionamientoCompradoEntidad> listaEstacionamientos) {
		this.listaEstacionamientos = listaEstacionamientos;
	}

	public ArrayList<PuntoVentaEntidad> getListaPuntoVenta() {
		return listaPuntoVenta;
	}

	public void setListaPuntoVenta(ArrayList<PuntoVentaEntidad> listaPuntoVenta) {
		this.listaPuntoVenta = listaPuntoVenta;
	}

	public String getClaveSecreta() {
		return claveSecreta;
	}

	public void setClaveSecreta(String claveSecreta) {
		this.claveSecreta = claveSecreta;
	}

	public String getFechaValidaEntrega() {
		return fechaValidaEntrega;
	}

	public void setFechaValidaEntrega(String fechaValidaEntrega) {
		this.fechaValidaEntrega = fechaValidaEntrega;
	}
}
