/*
 * Holds a print result in three fields whose getters and setters store and return them unchanged.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a suite print: respuesta is the status code, resultado the PDF path and resultadoList
 * every PDF written.
 */
public class ResultadoEntidad extends BaseEntity {
	private int respuesta = 0;
	private String resultado = "";
	/**
	 * Starts as an empty mutable list, so callers can add paths without a null check;
	 * setResultadoList stores the caller's list itself, not a copy.
	 */
	private List<String> resultadoList = new ArrayList<String>();

	public int getRespuesta() {
		return respuesta;
	}
	public void setRespuesta(int respuesta) {
		this.respuesta = respuesta;
	}
	public String getResultado() {
		return resultado;
	}
	public void setResultado(String resultado) {
		this.resultado = resultado;
	}
	public List<String> getResultadoList() {
		return resultadoList;
	}
	public void setResultadoList(List<String> resultadoList) {
		this.resultadoList = resultadoList;
	}
}
