/*
 * Groups fixed values for outgoing mail: the sender address, the names of reservation payment
 * channels, subject-line templates and two element-type labels.
 */
package com.sb.formato.utils;

public class CONFIG {
	public static final String VERSION= "2.3";
	
	public static final String CORREO_REMITENTE = "remitente@taquilla.example";
	public static final String RESERVACION_ELEKTRA = "Elektra";
	public static final String RESERVACION_OXXO = "OXXO";
	public static final String RESERVACION_SPEI_STDR = "SPEI Santander";
	
	/**
	 * Text in braces, such as {listadoId}, is kept as literal text. Nothing in this class
	 * substitutes it, so a caller has to replace each placeholder before using the subject.
	 */
	public static final String ASUNTO_BOLETOS_LISTADO_VENTA = "Boletos de tu listado {listadoId} han sido comprados.";
	public static final String ASUNTO_LISTADO_MODIFICADO = "Tu listado {listadoId} ha sido actualizado.";
	public static final String ASUNTO_LISTADO_CREADO = "Tu listado {listadoId} ha sido creado.";
	public static final String ASUNTO_PAH = "Tus Boletos Print At Home con confirmación: {transaccionId} estan incluidos en este email";
	public static final String ASUNTO_RPV = "Confirmación de compra {transaccionId} - taquilla.example";
	public static final String ASUNTO_EAD = "Confirmación de compra con Entrega a domicilio {transaccionId} - taquilla.example";
	public static final String ASUNTO_RESERVACION = "Confirmación de reservación {transaccionId} para pagar en {formaPago} - taquilla.example";
	
	
	public static final String ELEMENTO_TRANSACCION = "TRANSACCION";
	public static final String ELEMENTO_LISTADO = "LISTADO";
	
}
