package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

/**
 * Holds one ticket's display data on top of BaseEntity: presentation, venue, date, time, seat,
 * zone, prices, several barcode fields, parking, promotion and coupon-redemption details. Almost
 * every value, including precio, total, cargoServicio and cgoServ, is kept as ready-made text,
 * while the ids are ints. Accessors only read and write their own field; no method validates,
 * formats or links one field to another. Only observaciones and archivoBoleto start as empty
 * strings; every other string starts as null and every int at 0.
 */
public class BoletosEntidad extends BaseEntity {	
	private String consecutivoLugar;
	private String msjTicketProtector;
	/**
	 * codigoBarras, barrasCodigo and numeroBarras are three distinct fields; a value written to
	 * one is not seen through the others.
	 */
	private String codigoBarras;
	private String barrasCodigo;
	private String tiketMessage;
	private String presentacion;
	private String fecha;
	private String hora;
	private String area;
	private String acceso;
	private String boleto;
	private String zona;
	private String fila;
	/**
	 * Price is text, so any arithmetic or comparison needs parsing by the caller; no field here
	 * holds it as a number.
	 */
	private String precio;
	private String asiento;
	private String cgoServ;
	private String recinto;
	private String seccion;
	private String entrada;
	private String folioEst;
	private String nombreEst;
	private int boletoId;
	private int lugarId;
	private int presentacionId;
	/**
	 * Starts at 0 like the other int ids, so 0 reads the same as never set.
	 */
	private int transaccionVentaId;
	private String total;
	/**
	 * cargoServicio and cgoServ are independent strings; writing one does not update the other.
	 */
	private String cargoServicio;
	private String numeroBarras;
	private String microCodigo;
	private String nombrePromocion;
	/**
	 * Assignment, promotion and sponsor names are free text with no allowed-value check in this
	 * class.
	 */
	private String tipoAsignacion;
	private String nombreAsignacion;
	private String nombreEvento;
	private String patrocinador;
	private String folioCupon;
	private int cuponCanjeId;
	/**
	 * Explicitly set to 0, the same value cuponCanjeId gets implicitly.
	 */
	private int eventoCuponCanjeId = 0;
	/**
	 * With these empty-string defaults, the two getters return "" on a fresh instance, unlike the
	 * other string getters here, which return null.
	 */
	private String observaciones = "";
	private String archivoBoleto = "";

	
	public String getArchivoBoleto() {
		return archivoBoleto;
	}

	public void setArchivoBoleto(String archivoBoleto) {
		this.archivoBoleto = archivoBoleto;
	}

	public String getBarrasCodigo() {
		return barrasCodigo;
	}

	public void setBarrasCodigo(String barrasCodigo) {
		this.barrasCodigo = barrasCodigo;
	}

	public String getCodigoBarras() {
		return codigoBarras;
	}

	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}

	public String getTiketMessage() {
		return tiketMessage;
	}

	public void setTiketMessage(String tiketMessage) {
		this.tiketMessage = tiketMessage;
	}

	public String getPresentacion() {
		return presentacion;
	}

	public void setPresentacion(String presentacion) {
		this.presentacion = presentacion;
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

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAcceso() {
		return acceso;
	}

	public void setAcceso(String acceso) {
		this.acceso = acceso;
	}

	public String getBoleto() {
		return boleto;
	}

	public void setBoleto(String boleto) {
		this.boleto = boleto;
	}

	public String getZona() {
		return zona;
	}

	public void setZona(String zona) {
		this.zona = zona;
	}

	public String getFila() {
		return fila;
	}

	public void setFila(String fila) {
		this.fila = fila;
	}

	public String getPrecio() {
		return precio;
	}

	public void setPrecio(String precio) {
		this.precio = precio;
	}

	public String getAsiento() {
		return asiento;
	}

	public void setAsiento(String asiento) {
		this.asiento = asiento;
	}

	public String getCgoServ() {
		return cgoServ;
	}

	public void setCgoServ(String cgoServ) {
		this.cgoServ = cgoServ;
	}

	public String getRecinto() {
		return recinto;
	}

	public void setRecinto(String recinto) {
		this.recinto = recinto;
	}

	public String getSeccion() {
		return seccion;
	}

	public void setSeccion(String seccion) {
		this.seccion = seccion;
	}

	public String getEntrada() {
		return entrada;
	}

	public void setEntrada(String entrada) {
		this.entrada = entrada;
	}

	public String getFolioEst() {
		return folioEst;
	}

	public void setFolioEst(String folioEst) {
		this.folioEst = folioEst;
	}

	public String getNombreEst() {
		return nombreEst;
	}

	public void setNombreEst(String nombreEst) {
		this.nombreEst = nombreEst;
	}

	public int getBoletoId() {
		return boletoId;
	}

	public void setBoletoId(int boletoId) {
		this.boletoId = boletoId;
	}

	public int getLugarId() {
		return lugarId;
	}

	public void setLugarId(int lugarId) {
		this.lugarId = lugarId;
	}

	public int getPresentacionId() {
		return presentacionId;
	}

	public void setPresentacionId(int presentacionId) {
		this.presentacionId = presentacionId;
	}

	public int getTransaccionVentaId() {
		return transaccionVentaId;
	}

	public void setTransaccionVentaId(int transaccionVentaId) {
		this.transaccionVentaId = transaccionVentaId;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getCargoServicio() {
		return cargoServicio;
	}

	public void setCargoServicio(String cargoServicio) {
		this.cargoServicio = cargoServicio;
	}

	public String getNumeroBarras() {
		return numeroBarras;
	}

	public void setNumeroBarras(String numeroBarras) {
		this.numeroBarras = numeroBarras;
	}

	public String getMicroCodigo() {
		return microCodigo;
	}

	public void setMicroCodigo(String microCodigo) {
		this.microCodigo = microCodigo;
	}

	public String getNombrePromocion() {
		return nombrePromocion;
	}

	public void setNombrePromocion(String nombrePromocion) {
		this.nombrePromocion = nombrePromocion;
	}

	public String getTipoAsignacion() {
		return tipoAsignacion;
	}

	public void setTipoAsignacion(String tipoAsignacion) {
		this.tipoAsignacion = tipoAsignacion;
	}

	public String getNombreAsignacion() {
		return nombreAsignacion;
	}

	public void setNombreAsignacion(String nombreAsignacion) {
		this.nombreAsignacion = nombreAsignacion;
	}

	public String getNombreEvento() {
		return nombreEvento;
	}

	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}

	public String getPatrocinador() {
		return patrocinador;
	}

	public void setPatrocinador(String patrocinador) {
		this.patrocinador = patrocinador;
	}

	public String getFolioCupon() {
		return folioCupon;
	}

	public void setFolioCupon(String folioCupon) {
		this.folioCupon = folioCupon;
	}

	public int getCuponCanjeId() {
		return cuponCanjeId;
	}

	public void setCuponCanjeId(int cuponCanjeId) {
		this.cuponCanjeId = cuponCanjeId;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public int getEventoCuponCanjeId() {
		return eventoCuponCanjeId;
	}

	public void setEventoCuponCanjeId(int eventoCuponCanjeId) {
		this.eventoCuponCanjeId = eventoCuponCanjeId;
	}

	public String getMsjTicketProtector() {
		return msjTicketProtector;
	}

	public void setMsjTicketProtector(String msjTicketProtector) {
		this.msjTicketProtector = msjTicketProtector;
	}

	public String getConsecutivoLugar() {
		return consecutivoLugar;
	}

	public void setConsecutivoLugar(String consecutivoLugar) {
		this.consecutivoLugar = consecutivoLugar;
	}
}
