/*
 * Extends the base purchase with a card number, a template name, a secondary-market value held as
 * an int, and two lists: tickets, and purchased parking or product items.
 */
package com.sb.formato.entidades;

import java.util.ArrayList;

public class CompraPAHEntidad extends CompraEntidad {
	
	private String numeroTarjeta = "";
	private String template = "";	
	private int mercadoSecundario = 0;  
	
	/**
	 * Both lists start empty rather than null. The setters store the passed list instance itself
	 * and the getters return it directly, so adding through a getter changes this purchase.
	 */
	private ArrayList<BoletoPAHEntidad> listaBoletos = new ArrayList<BoletoPAHEntidad>();
	private ArrayList<EstacionamientoCompradoEntidad> listaProductos = new ArrayList<EstacionamientoCompradoEntidad>();
	
	
	/**
	 * @return the listaProductos
	 */
	public ArrayList<EstacionamientoCompradoEntidad> getListaProductos() {
		return listaProductos;
	}
	/**
	 * @param listaProductos the listaProductos to set
	 */
	public void setListaProductos(ArrayList<EstacionamientoCompradoEntidad> listaProductos) {
		this.listaProductos = listaProductos;
	}
	/**
	 * @return the listaBoletos
	 */
	public ArrayList<BoletoPAHEntidad> getListaBoletos() {
		return listaBoletos;
	}
	/**
	 * @param listaBoletos the listaBoletos to set
	 */
	public void setListaBoletos(ArrayList<BoletoPAHEntidad> listaBoletos) {
		this.listaBoletos = listaBoletos;
	}
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	public int getMercadoSecundario() {
		return mercadoSecundario;
	}
	public void setMercadoSecundario(int mercadoSecundario) {
		this.mercadoSecundario = mercadoSecundario;
	}
	
	
}
