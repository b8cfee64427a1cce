/*
 * Stores one point of sale as an integer id plus its name and its city name, each with a plain
 * getter and setter.
 */
package com.sb.formato.entidades;

public class PuntoVentaEntidad
{
    private int puntoVentaId;
    private String nombrePuntoVenta;
    private String nombreCiudad;
    
    /**
     * Starts with id 0 and empty strings, so the getters return non-null text until a setter
     * stores null.
     */
    public PuntoVentaEntidad()
    {
        puntoVentaId = 0;
        nombrePuntoVenta = "";
        nombreCiudad = "";
    }

    public String getNombreCiudad()
    {
        return nombreCiudad;
    }

    public void setNombreCiudad(String nombreCiudad)
    {
        this.nombreCiudad = nombreCiudad;
    }
    
    
    
    public int getPuntoVentaId()
    {
        return puntoVentaId;
    }

    public void setPuntoVentaId(int puntoVentaId)
    {
        this.puntoVentaId = puntoVentaId;
    }
    
    public String getNombrePuntoVenta()
    {
        return nombrePuntoVenta;
    }
    
    public void setNombrePuntoVenta(String nombrePuntoVenta)
    {
        this.nombrePuntoVenta = nombrePuntoVenta;
    }
    
    
}
