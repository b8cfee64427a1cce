/*
 * Holds the data of one purchase as plain mutable fields, read and written through getters and
 * setters. It covers customer and event names, sale date, amounts, installment count, an optional
 * membership, donation and insured-ticket data, a security validation key and payment-method data.
 * Subclasses add channel-specific fields and lists on top of these protected fields, which they
 * can also read directly. No method computes or checks anything: each value is whatever the caller
 * last set, or its field default.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

import java.util.Date;

public class CompraEntidad extends BaseEntity{

	//info compra
	protected int transaccionId = 0;
	protected String nombreCliente = "";
	/**
	 * Defaults to the moment this object is constructed, not to any sale time. The getter and
	 * setter hand over the same Date instance, so mutating the returned object changes this
	 * purchase.
	 */
	protected Date fechaVenta = new Date();
	/**
	 * The amount fields are independent doubles. Nothing here derives totalPagar from monto,
	 * descuentos and cargoServicio, so callers must keep them consistent themselves.
	 */
	protected double totalPagar = 0;
	protected double monto = 0;
	protected double descuentos = 0;
	protected double cargoServicio = 0;
	protected String nombreEvento = "";
	protected String nombrePresentacion = "";
	protected String nombreRecinto = "";
	protected String nombreEnTarjeta = "";

	
	/**
	 * Stays at zero when no installment count has been set.
	 */
	protected int parcializacion = 0;

	//info membresia
	protected BoletoMembresiaEntidad membresia = null;

	//info donativo
	protected boolean tieneDonativo = false;
	/**
	 * Starts empty and is independent of tieneDonativo; setting one does not change the other.
	 */
	protected String claveDonativo = "";

	//info boleto asegurado
	protected int boletosAsegurados = 0;

	//info seguridad
	protected String claveValidacionSeguridad = "NINGUNA";

	//info de las formas de pago
	protected FormasPagoEntidad formaPagoInfo = new FormasPagoEntidad(); 
	protected String claveFormaPago = "";
	
	
	
	/**
	 * @return the claveFormaPago
	 */
	public String getClaveFormaPago() {
		return claveFormaPago;
	}
	/**
	 * @param claveFormaPago the claveFormaPago to set
	 */
	public void setClaveFormaPago(String claveFormaPago) {
		this.claveFormaPago = claveFormaPago;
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
	public Date getFechaVenta() {
		return fechaVenta;
	}
	public void setFechaVenta(Date fechaVenta) {
		this.fechaVenta = fechaVenta;
	}
	public double getTotalPagar() {
		return totalPagar;
	}
	public void setTotalPagar(double totalPagar) {
		 		this.totalPagar = totalPagar;
	}
	public double getMonto() {
		return monto;
	}
	public void setMonto(double monto) {
		 		this.monto = monto;
	}
	public double getCargoServicio() {
		return cargoServicio;
	}
	public void setCargoServicio(double cargoServicio) {
		this.cargoServicio = cargoServicio;
	}
	public String getNombreEvento() {
		return nombreEvento;
	}
	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}
	public String getNombrePresentacion() {
		return nombrePresentacion;
	}
	public void setNombrePresentacion(String nombrePresentacion) {
		this.nombrePresentacion = nombrePresentacion;
	}
	/**
	 * Derived from the membership field rather than stored. It becomes true once setMembresia
	 * receives a non-null value and false again after setMembresia(null).
	 */
	public Boolean hasMembresia() {
		return membresia!=null;
	}
	public BoletoMembresiaEntidad getMembresia() {
		return membresia;
	}
	public void setMembresia(BoletoMembresiaEntidad membresia) {
		this.membresia = membresia;
	}
	public boolean getTieneDonativo() {
		return tieneDonativo;
	}
	public void setTieneDonativo(boolean tieneDonativo) {
		this.tieneDonativo = tieneDonativo;
	}


	public int getBoletosAsegurados() {
		return boletosAsegurados;
	}

	public void setBoletosAsegurados(int boletosAsegurados) {
		this.boletosAsegurados = boletosAsegurados;
	}
	public double getDescuentos() {
		return descuentos;
	}
	public void setDescuentos(double descuentos) {
		this.descuentos = descuentos;
	}
	public String getClaveValidacionSeguridad() {
		return claveValidacionSeguridad;
	}
	public void setClaveValidacionSeguridad(String claveValidacionSeguridad) {
		this.claveValidacionSeguridad = claveValidacionSeguridad;
	}
	public String getNombreRecinto() {
		return nombreRecinto;
	}
	public void setNombreRecinto(String nombreRecinto) {
		this.nombreRecinto = nombreRecinto;
	}

	/**
	 * @return the nombreEnTarjeta
	 */
	public String getNombreEnTarjeta() {
		return nombreEnTarjeta;
	}
	/**
	 * @param nombreEnTarjeta the nombreEnTarjeta to set
	 */
	public void setNombreEnTarjeta(String nombreEnTarjeta) {
		this.nombreEnTarjeta = nombreEnTarjeta;
	}
	public int getParcializacion() {
		return parcializacion;
	}
	public void setParcializacion(int parcializacion) {
		this.parcializacion = parcializacion;
	}
	public String getClaveDonativo() {
		return claveDonativo;
	}
	public void setClaveDonativo(String claveDonativo) {
		this.claveDonativo = claveDonativo;
	}
	/**
	 * @return the formaPagoInfo
	 */
	public FormasPagoEntidad getFormaPagoInfo() {
		return formaPagoInfo;
	}
	/**
	 * @param formaPagoInfo the formaPagoInfo to set
	 */
	public void setFormaPagoInfo(FormasPagoEntidad formaPagoInfo) {
		this.formaPagoInfo = formaPagoInfo;
	}	
		
}
