/*
 * Describes one purchased seat: section, price zone, row and seat names, a numeric price with a
 * separately stored formatted price, a per-seat service charge and an insured flag. There is no
 * constructor, so the strings start null, the doubles 0.0 and asegurado false until their setters
 * run.
 */
package com.sb.formato.entidades;

public class LugarCompradoEntidad
{
    private String nombreSeccion;
    private String nombreZonaPrecio;
    private String nombreFila;
    private String nombreAsiento;
    /**
     * precio and precioFormateado are set independently; changing one does not update the other,
     * so callers must set both to keep them in step.
     */
    private double precio;
    private String precioFormateado;
    private boolean asegurado;
    /**
     * Held per seat, separately from the order-level cargoServicio in FormatoPagoEntidad; nothing
     * here sums the two.
     */
    private double cargoServicio;

    /**
     * Returns false for a seat whose flag was never set.
     */
    public boolean getAsegurado()
    {
        return asegurado;
    }

    public void setAsegurado(boolean asegurado)
    {
        this.asegurado = asegurado;
    }

    public String getPrecioFormateado()
    {
        return precioFormateado;
    }

    public void setPrecioFormateado(String precioFormateado)
    {
        this.precioFormateado = precioFormateado;
    }

    

    public String getNombreSeccion()
    {
        return nombreSeccion;
    }

    public void setNombreSeccion(String nombreSeccion)
    {
        this.nombreSeccion = nombreSeccion;
    }

    public String getNombreZonaPrecio()
    {
        return nombreZonaPrecio;
    }

    public void setNombreZonaPrecio(String nombreZonaPrecio)
    {
        this.nombreZonaPrecio = nombreZonaPrecio;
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

    public double getPrecio()
    {
        return precio;
    }

    public void setPrecio(double precio)
    {
        this.precio = precio;
    }

    public double getCargoServicio()
    {
        return cargoServicio;
    }

    public void setCargoServicio(double cargoServicio)
    {
        this.cargoServicio = cargoServicio;
    }
    
    
}
