/*
 * Groups the outcome of one print request: a result id, a sale transaction id, a suite name, a
 * list of BoletosEntidad and a list of EstacionamientoEntidad. The constructor zeroes both ids,
 * sets the name to an empty string and creates both lists empty, so every getter returns a
 * non-null value until a setter stores null.
 */
package com.sb.formato.entidades;

import java.util.ArrayList;

public class ImpresionResultadoEntidad
{
    private int resultadoId;
    private ArrayList<BoletosEntidad> boletos;
    private ArrayList<EstacionamientoEntidad> estacionamientos;
    private int transaccionVentaId;
    private String nombreSuite;
    
    public ImpresionResultadoEntidad()
    {
        resultadoId = 0;
        boletos = new ArrayList<BoletosEntidad>();
        estacionamientos = new ArrayList<EstacionamientoEntidad>();
        transaccionVentaId = 0;
        nombreSuite = "";
    }
    
    
    public int getResultadoId()
    {
        return resultadoId;
    }

    public void setResultadoId(int resultadoId)
    {
        this.resultadoId = resultadoId;
    }

    /**
     * Returns the live list, so entries added through it become part of this result.
     */
    public ArrayList<BoletosEntidad> getBoletos()
    {
        return boletos;
    }

    /**
     * Swaps in the given list reference; the elements are not copied.
     */
    public void setBoletos(ArrayList<BoletosEntidad> boletos)
    {
        this.boletos = boletos;
    }

    public int getTransaccionVentaId()
    {
        return transaccionVentaId;
    }

    public void setTransaccionVentaId(int transaccionVentaId)
    {
        this.transaccionVentaId = transaccionVentaId;
    }

    public ArrayList<EstacionamientoEntidad> getEstacionamientos()
    {
        return estacionamientos;
    }

    public void setEstacionamientos(ArrayList<EstacionamientoEntidad> estacionamientos)
    {
        this.estacionamientos = estacionamientos;
    }
    

    public String getNombreSuite() {
        return nombreSuite;
    }

    public void setNombreSuite(String nombreSuite) {
        this.nombreSuite = nombreSuite;
    }
}
