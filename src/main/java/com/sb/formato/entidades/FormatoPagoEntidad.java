/*
 * Collects the data for one payment document: transaction and barcode identifiers, customer,
 * venue, event and presentation details, ticket counts, money amounts as doubles, delivery details
 * as strings, a list of seats, a list of purchased products and a nested FormasPagoEntidad. It is
 * a passive holder: every getter returns the stored value or reference, and every setter
 * overwrites it without validation or recomputation. The constructor prepares only the two lists,
 * the delivery strings, the nested payment object and two counters, so the remaining reference
 * fields stay null until they are set.
 */
package com.sb.formato.entidades;

import java.util.ArrayList;
import java.util.Date;

public class FormatoPagoEntidad
{
    /**
     * Fields the constructor does not touch keep Java defaults: the ints and doubles start at 0,
     * while codigoBarras, the name fields and the three Date fields start as null.
     */
    private int transaccionId;
    private int claveSecreta;
    private String codigoBarras;
    private java.util.Date fechaLimitePago;
    private String nombreCliente;
    private java.util.Date fechaReservacion;
    private String nombreRecinto;
    private String nombreEvento;
    private String nombrePresentacion;
    private java.util.Date fechaPresentacion;
    private int numBoletos;
    private String nombreSeccion;
    private String nombreZonaPrecio;
    /**
     * The amounts are independent of each other. Nothing here adds subTotal, cargoServicio,
     * cargoEnvio, otros and montoSeguro into total. For example, setting subTotal to 100 and
     * cargoServicio to 10 leaves total at 0 until setTotal is called.
     */
    private double subTotal;
    private double cargoServicio;
    private double cargoEnvio;
    private double total;
    private double otros;
    private double montoSeguro;
    /**
     * Both lists are created empty in the constructor, so a new instance can be appended to
     * through its getter right away.
     */
    private ArrayList<LugaresFormatoPagoEntidad> listaLugares;
    private ArrayList<EstacionamientoCompradoEntidad> listaProductos;
    private String fechaValidaEntrega;
    private String disponibilidad;
    private String domicilio;
    private String estadoCiudad;
    private String tipoEntrega;
    private String telefono;
    private String destinatario;
    /**
     * Protected, unlike most neighbouring fields, so subclasses and package classes can change it
     * without going through the setter.
     */
    protected int boletosAsegurados;
    /**
     * Starts as a new FormasPagoEntidad, so getFormaPagoInfo returns a usable object unless
     * setFormaPagoInfo has stored null.
     */
    protected FormasPagoEntidad formaPagoInfo;
    private int mercadoSecundario;
    
    public FormatoPagoEntidad()
    {
        listaLugares = new ArrayList<LugaresFormatoPagoEntidad>();
        listaProductos = new ArrayList<EstacionamientoCompradoEntidad>();
        fechaValidaEntrega = "";
        disponibilidad = "";
        domicilio = "";
        estadoCiudad = "";
        tipoEntrega = "";
        telefono = "";
        destinatario = "";
        boletosAsegurados = 0;
        formaPagoInfo = new FormasPagoEntidad();
        mercadoSecundario = 0;
    }
    
    
    
    public int getMercadoSecundario()
    {
        return mercadoSecundario;
    }

    public void setMercadoSecundario(int mercadoSecundario)
    {
        this.mercadoSecundario = mercadoSecundario;
    }

    public String getFechaValidaEntrega()
    {
        return fechaValidaEntrega;
    }

    public void setFechaValidaEntrega(String fechaValidaEntrega)
    {
        this.fechaValidaEntrega = fechaValidaEntrega;
    }

    public String getDisponibilidad()
    {
        return disponibilidad;
    }

    public void setDisponibilidad(String disponibilidad)
    {
        this.disponibilidad = disponibilidad;
    }

    public String getDomicilio()
    {
        return domicilio;
    }

    public void setDomicilio(String domicilio)
    {
        this.domicilio = domicilio;
    }

    public String getEstadoCiudad()
    {
        return estadoCiudad;
    }

    public void setEstadoCiudad(String estadoCiudad)
    {
        this.estadoCiudad = estadoCiudad;
    }

    public String getTipoEntrega()
    {
        return tipoEntrega;
    }

    public void setTipoEntrega(String tipoEntrega)
    {
        this.tipoEntrega = tipoEntrega;
    }

    public String getTelefono()
    {
        return telefono;
    }

    public void setTelefono(String telefono)
    {
        this.telefono = telefono;
    }

    public String getDestinatario()
    {
        return destinatario;
    }

    public void setDestinatario(String destinatario)
    {
        this.destinatario = destinatario;
    }
    
    

    /**
     * Returns the live list, not a copy; adding or removing items through it changes this object.
     */
    public ArrayList<EstacionamientoCompradoEntidad> getListaProductos()
    {
        return listaProductos;
    }

    /**
     * Replaces the list reference; passing null makes later getListaProductos calls return null.
     */
    public void setListaProductos(ArrayList<EstacionamientoCompradoEntidad> listaProductos)
    {
        this.listaProductos = listaProductos;
    }
    
    

    public double getOtros()
    {
        return otros;
    }

    public void setOtros(double otros)
    {
        this.otros = otros;
    }

    public double getMontoSeguro()
    {
        return montoSeguro;
    }

    public void setMontoSeguro(double montoSeguro)
    {
        this.montoSeguro = montoSeguro;
    }
    
    
    
    public int getTransaccionId()
    {
        return transaccionId;
    }

    public void setTransaccionId(int transaccionId)
    {
        this.transaccionId = transaccionId;
    }

    public int getClaveSecreta()
    {
        return claveSecreta;
    }

    public void setClaveSecreta(int claveSecreta)
    {
        this.claveSecreta = claveSecreta;
    }

    public String getCodigoBarras()
    {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras)
    {
        this.codigoBarras = codigoBarras;
    }

    /**
     * Returns the stored Date reference, so changing that Date object also changes the value held
     * here.
     */
    public Date getFechaLimitePago()
    {
        return fechaLimitePago;
    }

    public void setFechaLimitePago(Date fechaLimitePago)
    {
        this.fechaLimitePago = fechaLimitePago;
    }

    public String getNombreCliente()
    {
        return nombreCliente;
    }

    public void setNombreCliente(String nombreCliente)
    {
        this.nombreCliente = nombreCliente;
    }

    public Date getFechaReservacion()
    {
        return fechaReservacion;
    }

    public void setFechaReservacion(Date fechaReservacion)
    {
        this.fechaReservacion = fechaReservacion;
    }

    public String getNombreRecinto()
    {
        return nombreRecinto;
    }

    public void setNombreRecinto(String nombreRecinto)
    {
        this.nombreRecinto = nombreRecinto;
    }

    public String getNombreEvento()
    {
        return nombreEvento;
    }

    public void setNombreEvento(String nombreEvento)
    {
        this.nombreEvento = nombreEvento;
    }

    public String getNombrePresentacion()
    {
        return nombrePresentacion;
    }

    public void setNombrePresentacion(String nombrePresentacion)
    {
        this.nombrePresentacion = nombrePresentacion;
    }

    public Date getFechaPresentacion()
    {
        return fechaPresentacion;
    }

    public void setFechaPresentacion(Date fechaPresentacion)
    {
        this.fechaPresentacion = fechaPresentacion;
    }

    public int getNumBoletos()
    {
        return numBoletos;
    }

    public void setNumBoletos(int numBoletos)
    {
        this.numBoletos = numBoletos;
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

    public double getSubTotal()
    {
        return subTotal;
    }

    public void setSubTotal(double subTotal)
    {
        this.subTotal = subTotal;
    }

    public double getCargoServicio()
    {
        return cargoServicio;
    }

    public void setCargoServicio(double cargoServicio)
    {
        this.cargoServicio = cargoServicio;
    }

    public double getCargoEnvio()
    {
        return cargoEnvio;
    }

    public void setCargoEnvio(double cargoEnvio)
    {
        this.cargoEnvio = cargoEnvio;
    }

    /**
     * Returns the total exactly as it was last set; it is never derived from the other amounts.
     */
    public double getTotal()
    {
        return total;
    }

    public void setTotal(double total)
    {
        this.total = total;
    }

    /**
     * Live list of seats; callers add LugaresFormatoPagoEntidad entries straight into it.
     */
    public ArrayList<LugaresFormatoPagoEntidad> getListaLugares()
    {
        return listaLugares;
    }

    public void setListaLugares(ArrayList<LugaresFormatoPagoEntidad> listaLugares)
    {
        this.listaLugares = listaLugares;
    }

    public int getBoletosAsegurados()
    {
        return boletosAsegurados;
    }

    public void setBoletosAsegurados(int boletosAsegurados)
    {
        this.boletosAsegurados = boletosAsegurados;
    }

    public FormasPagoEntidad getFormaPagoInfo()
    {
        return formaPagoInfo;
    }

    /**
     * Replaces the nested payment details, and this object keeps no reference to the previous
     * instance.
     */
    public void setFormaPagoInfo(FormasPagoEntidad formaPagoInfo)
    {
        this.formaPagoInfo = formaPagoInfo;
    }
    
    
    
}
