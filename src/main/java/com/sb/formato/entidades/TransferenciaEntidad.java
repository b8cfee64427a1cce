/*
 * Plain data holder: every getter returns and every setter stores one field as is, with no checks
 * and no derived values. Keeping each id consistent with its display name, such as eventoId with
 * evento or seccionId with seccion, is left to whoever fills the object.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

/**
 * Suite invitation with its owner, event, presentation, suite and parking. Strings default to "" and ids to 0.
 */
public class TransferenciaEntidad extends BaseEntity {
	/**
	 * Zero in any id field means not yet set; nothing here rejects a zero or negative id.
	 */
	private int transferenciaId = 0;
	private String nombre = "";
	private String correo = "";
	private String nota = "";
	/**
	 * The usuario fields and the nombre and correo fields are independent; nothing here links or
	 * compares them.
	 */
	private int usuarioId = 0;
	private String usuario = "";
	private String usuarioCorreo = "";
	private int eventoId = 0;
	private String evento = "";
	private int presentacionId = 0;
	private String presentacion = "";
	/**
	 * Kept as text, so no date format is parsed or enforced here.
	 */
	private String fecha = "";
	private String recinto = "";
	private String ciudad = "";
	private int suiteId = 0;
	private int seccionId = 0;
	private String seccion = "";
	/**
	 * cantidad and cantidadEstacionamiento are separate counts; neither is checked against the
	 * other or against zero.
	 */
	private int cantidad = 0;
	/**
	 * Free text; no set of allowed status keys is enforced here.
	 */
	private String claveEstatus = "";
	/**
	 * The parking fields stay 0 or empty when unset; nothing prevents a zero estacionamientoId
	 * from having a cantidadEstacionamiento above zero.
	 */
	private int estacionamientoId = 0;
	private String nombreEstacionamiento = "";
	private int cantidadEstacionamiento = 0;

	public int getTransferenciaId() {
		return transferenciaId;
	}
	public void setTransferenciaId(int transferenciaId) {
		this.transferenciaId = transferenciaId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getCorreo() {
		return correo;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	public String getNota() {
		return nota;
	}
	public void setNota(String nota) {
		this.nota = nota;
	}
	public int getUsuarioId() {
		return usuarioId;
	}
	public void setUsuarioId(int usuarioId) {
		this.usuarioId = usuarioId;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public String getUsuarioCorreo() {
		return usuarioCorreo;
	}
	public void setUsuarioCorreo(String usuarioCorreo) {
		this.usuarioCorreo = usuarioCorreo;
	}
	public int getEventoId() {
		return eventoId;
	}
	public void setEventoId(int eventoId) {
		this.eventoId = eventoId;
	}
	public String getEvento() {
		return evento;
	}
	public void setEvento(String evento) {
		this.evento = evento;
	}
	public int getPresentacionId() {
		return presentacionId;
	}
	public void setPresentacionId(int presentacionId) {
		this.presentacionId = presentacionId;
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
	public String getRecinto() {
		return recinto;
	}
	public void setRecinto(String recinto) {
		this.recinto = recinto;
	}
	public String getCiudad() {
		return ciudad;
	}
	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	public int getSuiteId() {
		return suiteId;
	}
	public void setSuiteId(int suiteId) {
		this.suiteId = suiteId;
	}
	public int getSeccionId() {
		return seccionId;
	}
	public void setSeccionId(int seccionId) {
		this.seccionId = seccionId;
	}
	public String getSeccion() {
		return seccion;
	}
	public void setSeccion(String seccion) {
		this.seccion = seccion;
	}
	public int getCantidad() {
		return cantidad;
	}
	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}
	public String getClaveEstatus() {
		return claveEstatus;
	}
	public void setClaveEstatus(String claveEstatus) {
		this.claveEstatus = claveEstatus;
	}
	public int getEstacionamientoId() {
		return estacionamientoId;
	}
	public void setEstacionamientoId(int estacionamientoId) {
		this.estacionamientoId = estacionamientoId;
	}
	public String getNombreEstacionamiento() {
		return nombreEstacionamiento;
	}
	public void setNombreEstacionamiento(String nombreEstacionamiento) {
		this.nombreEstacionamiento = nombreEstacionamiento;
	}
	public int getCantidadEstacionamiento() {
		return cantidadEstacionamiento;
	}
	public void setCantidadEstacionamiento(int cantidadEstacionamiento) {
		this.cantidadEstacionamiento = cantidadEstacionamiento;
	}
}
