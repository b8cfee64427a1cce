/*
 * Holds one set of payment-method fields as a mutable bean: an integer transaccionId, an integer
 * parcializacion and thirteen strings, each read and written through a plain getter and setter
 * pair with no checks or derived values. The constructor gives every field a non-null starting
 * value, so a fresh instance can be read without null checks until a setter stores null.
 * FormatoPagoEntidad builds one of these in its own constructor and exposes it through
 * getFormaPagoInfo.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

/**
 * Fields are protected, so subclasses and other classes in this package can read and change them
 * directly, bypassing the setters.
 */
public class FormasPagoEntidad extends BaseEntity
{
    protected int transaccionId;
    /**
     * Starts as the literal "NINGUNA" rather than an empty string, so code testing whether a
     * payment key was chosen has to compare against that literal.
     */
    protected String claveFormaPago;
    protected String nombreTemplateBoletos;
    protected String nombreTemplateFormatoPago;
    protected String numeroTarjeta;
    protected String nombreEnTarjeta;
    /**
     * Plain int with no range check; it starts at 0 and any value, including a negative one, is
     * stored as given.
     */
    protected int parcializacion;
    /**
     * Defaults to the same "NINGUNA" literal as claveFormaPago.
     */
    protected String claveValidacionSeguridad;
    protected String referenciaPago;
    protected String claveCuenta;
    protected String numeroCuenta;
    protected String nombreCuenta;
    protected String claveInterbancaria;
    /**
     * Both vigencia fields are free text, not dates, so no format and no ordering between start
     * and end is enforced here.
     */
    protected String vigenciaInicio;
    protected String vigenciaFin;
    
    /**
     * Sets every field explicitly: all strings start as either empty or "NINGUNA", and both ints
     * start at 0.
     */
    public FormasPagoEntidad()
    {
        this.transaccionId = 0;
        this.claveFormaPago = "NINGUNA";
        this.nombreTemplateBoletos = "";
        this.nombreTemplateFormatoPago = "";
        this.numeroTarjeta = "";
        this.nombreEnTarjeta = "";
        this.parcializacion = 0;
        this.claveValidacionSeguridad = "NINGUNA";
        this.referenciaPago = "";
        this.claveCuenta = "";
        this.numeroCuenta = "";
        this.nombreCuenta = "";
        this.claveInterbancaria = "";
        this.vigenciaInicio = "";
        this.vigenciaFin = "";
    }
    
    
    
    public int getTransaccionId()
    {
        return transaccionId;
    }

    public void setTransaccionId(int transaccionId)
    {
        this.transaccionId = transaccionId;
    }

    public String getClaveFormaPago()
    {
        return claveFormaPago;
    }

    /**
     * Stores the argument as given, including null, which replaces the "NINGUNA" default.
     */
    public void setClaveFormaPago(String claveFormaPago)
    {
        this.claveFormaPago = claveFormaPago;
    }

    public String getNombreTemplateBoletos()
    {
        return nombreTemplateBoletos;
    }

    public void setNombreTemplateBoletos(String nombreTemplateBoletos)
    {
        this.nombreTemplateBoletos = nombreTemplateBoletos;
    }

    public String getNombreTemplateFormatoPago()
    {
        return nombreTemplateFormatoPago;
    }

    public void setNombreTemplateFormatoPago(String nombreTemplateFormatoPago)
    {
        this.nombreTemplateFormatoPago = nombreTemplateFormatoPago;
    }

    public String getNumeroTarjeta()
    {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta)
    {
        this.numeroTarjeta = numeroTarjeta;
    }

    public String getNombreEnTarjeta()
    {
        return nombreEnTarjeta;
    }

    public void setNombreEnTarjeta(String nombreEnTarjeta)
    {
        this.nombreEnTarjeta = nombreEnTarjeta;
    }

    public int getParcializacion()
    {
        return parcializacion;
    }

    public void setParcializacion(int parcializacion)
    {
        this.parcializacion = parcializacion;
    }

    public String getClaveValidacionSeguridad()
    {
        return claveValidacionSeguridad;
    }

    public void setClaveValidacionSeguridad(String claveValidacionSeguridad)
    {
        this.claveValidacionSeguridad = claveValidacionSeguridad;
    }

    public String getReferenciaPago()
    {
        return referenciaPago;
    }

    public void setReferenciaPago(String referenciaPago)
    {
        this.referenciaPago = referenciaPago;
    }

    public String getClaveCuenta()
    {
        return claveCuenta;
    }

    public void setClaveCuenta(String claveCuenta)
    {
        this.claveCuenta = claveCuenta;
    }

    public String getNumeroCuenta()
    {
        return numeroCuenta;
    }

    public void setNumeroCuenta(String numeroCuenta)
    {
        this.numeroCuenta = numeroCuenta;
    }

    public String getNombreCuenta()
    {
        return nombreCuenta;
    }

    public void setNombreCuenta(String nombreCuenta)
    {
        this.nombreCuenta = nombreCuenta;
    }

    public String getClaveInterbancaria()
    {
        return claveInterbancaria;
    }

    public void setClaveInterbancaria(String claveInterbancaria)
    {
        this.claveInterbancaria = claveInterbancaria;
    }

    public String getVigenciaInicio()
    {
        return vigenciaInicio;
    }

    public void setVigenciaInicio(String vigenciaInicio)
    {
        this.vigenciaInicio = vigenciaInicio;
    }

    public String getVigenciaFin()
    {
        return vigenciaFin;
    }

    public void setVigenciaFin(String vigenciaFin)
    {
        this.vigenciaFin = vigenciaFin;
    }
    
    
    
}
