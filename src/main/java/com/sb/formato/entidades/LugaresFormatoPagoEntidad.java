/*
 * Holds one seat line of a payment document: row name, seat name, cost and an insured flag, the
 * element type of FormatoPagoEntidad's listaLugares. With no constructor, the names start null,
 * costo starts at 0.0 and asegurado starts false.
 */
package com.sb.formato.entidades;

public class LugaresFormatoPagoEntidad
{
    private String nombreFila;
    private String nombreAsiento;
    private double costo;
    private boolean asegurado;

    public boolean getAsegurado()
    {
        return asegurado;
    }

    public void setAsegurado(boolean asegurado)
    {
        this.asegurado = asegurado;
    }

    public String getNombreFila()
    {
        return nombreFila;
    }

    public void setNombreFila(String nombreFila)
    {
        this.nombreFila = nombreFila;
    }

    public String getNombreAsiento()
    {
        return nombreAsiento;
    }

    public void setNombreAsiento(String nombreAsiento)
    {
        this.nombreAsiento = nombreAsiento;
    }

    public double getCosto()
    {
        return costo;
    }

    /**
     * Stores the cost as given, with no rounding or sign check.
     */
    public void setCosto(double costo)
    {
        this.costo = costo;
    }
    
    
}
