/*
 * Holds one listing record: customer, event, presentation and venue names, three dates, money
 * amounts kept as preformatted strings, ticket details and a list of BoletoListadoPAHEntidad
 * seats. An accion string tags the record with one of three public constants, and the constructor
 * starts it at ACCION_LISTADOS. Every field receives a non-null starting value in the constructor,
 * with the three dates set to the moment of construction. Getters and setters only store and
 * return values; nothing is computed or validated here.
 */
package com.sb.formato.entidades;

import com.sb.core.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Date;

public class ListadoEntidad extends BaseEntity
{
    /**
     * These are the three intended accion values. setAccion does not check against them, so any
     * other string is stored as given, and callers comparing accion should use these constants.
     */
    public static final String ACCION_VENDIDOS = "VENDIDOS";
    public static final String ACCION_MODIFICACION = "MODIFICACION";
    public static final String ACCION_LISTADOS = "LISTADOS";
    
    /**
     * Protected fields are reachable from subclasses and from this package without the setters,
     * while the fields from listaLugares on are private.
     */
    protected int listadoId;
    protected String nombreCliente;
    protected String correoCliente;
    /**
     * Each Date defaults to new Date(), the current time at construction, rather than null. An
     * unset date therefore reads as that instant instead of causing a failure.
     */
    protected java.util.Date fechaEvento;
    protected java.util.Date fechaListado;
    protected java.util.Date fechaLimiteEfectivo;
    /**
     * Amounts are held as Strings, not numbers. Any arithmetic needs parsing first, and an empty
     * string is the starting value.
     */
    protected String totalPagar;
    protected String totalVenta;
    protected String comision;
    protected String otrosCargos;
    protected String impuestos;
    protected String dineroRecibir;
    protected String ganancia;
    protected String nombreEvento;
    protected String nombrePresentacion;
    protected String nombreRecinto;
    protected String accion;
    protected int boletosAsegurados;
    private ArrayList<BoletoListadoPAHEntidad> listaLugares;
    private String claveFormaPago;
    private String codigoBarras;
    private int numeroBoletos;
    private String nombreSeccion;
    private String nombreZonaPrecio;
    /**
     * Kept as text like the other amounts; no relation to totalVenta or comision is calculated
     * here.
     */
    private String precioVentaSinCxS;
    /**
     * A count stored as text; this class neither parses it nor uses it to derive
     * fechaLimiteEfectivo.
     */
    private String diasHabilesPagoListado;
    
    
    public ListadoEntidad()
    {
        listadoId = 0;
        nombreCliente = "";
        correoCliente = "";
        fechaEvento = new java.util.Date();
        fechaListado = new java.util.Date();
        fechaLimiteEfectivo = new java.util.Date();
        totalPagar = "";
        totalVenta = "";
        comision = "";
        otrosCargos = "";
        impuestos = "";
        dineroRecibir = "";
        ganancia = "";
        nombreEvento = "";
        nombrePresentacion = "";
        nombreRecinto = "";
        // Every new record starts tagged as ACCION_LISTADOS until setAccion changes it.
        accion = ACCION_LISTADOS;
        boletosAsegurados = 0;
        listaLugares = new ArrayList<BoletoListadoPAHEntidad>();
        claveFormaPago = "";
        codigoBarras = "";
        numeroBoletos = 0;
        nombreSeccion = "";
        nombreZonaPrecio = "";
        precioVentaSinCxS = "";
        diasHabilesPagoListado = "";
    }
    
    public String getDiasHabilesPagoListado()
    {
        return diasHabilesPagoListado;
    }

    public void setDiasHabilesPagoListado(String diasHabilesPagoListado)
    {
        this.diasHabilesPagoListado = diasHabilesPagoListado;
    }

    /**
     * Returns the stored Date reference itself, so mutating the returned object changes this
     * record.
     */
    public Date getFechaLimiteEfectivo()
    {
        return fechaLimiteEfectivo;
    }

    public void setFechaLimiteEfectivo(Date fechaLimiteEfectivo)
    {
        this.fechaLimiteEfectivo = fechaLimiteEfectivo;
    }

    
    
    public Date getFechaEvento()
    {
        return fechaEvento;
    }

    public void setFechaEvento(Date fechaEvento)
    {
        this.fechaEvento = fechaEvento;
    }

    public String getPrecioVentaSinCxS()
    {
        return precioVentaSinCxS;
    }

    public void setPrecioVentaSinCxS(String precioVentaSinCxS)
    {
        this.precioVentaSinCxS = precioVentaSinCxS;
    }

    public int getListadoId()
    {
        return listadoId;
    }

    public void setListadoId(int listadoId)
    {
        this.listadoId = listadoId;
    }

    public String getNombreCliente()
    {
        return nombreCliente;
    }

    public void setNombreCliente(String nombreCliente)
    {
        this.nombreCliente = nombreCliente;
    }

    public String getCorreoCliente()
    {
        return correoCliente;
    }

    public void setCorreoCliente(String correoCliente)
    {
        this.correoCliente = correoCliente;
    }

    public Date getFechaListado()
    {
        return fechaListado;
    }

    public void setFechaListado(Date fechaListado)
    {
        this.fechaListado = fechaListado;
    }

    public String getTotalPagar()
    {
        return totalPagar;
    }

    public void setTotalPagar(String totalPagar)
    {
        this.totalPagar = totalPagar;
    }

    public String getTotalVenta()
    {
        return totalVenta;
    }

    public void setTotalVenta(String totalVenta)
    {
        this.totalVenta = totalVenta;
    }

    public String getComision()
    {
        return comision;
    }

    public void setComision(String comision)
    {
        this.comision = comision;
    }

    public String getOtrosCargos()
    {
        return otrosCargos;
    }

    public void setOtrosCargos(String otrosCargos)
    {
        this.otrosCargos = otrosCargos;
    }

    public String getImpuestos()
    {
        return impuestos;
    }

    public void setImpuestos(String impuestos)
    {
        this.impuestos = impuestos;
    }

    public String getDineroRecibir()
    {
        return dineroRecibir;
    }

    public void setDineroRecibir(String dineroRecibir)
    {
        this.dineroRecibir = dineroRecibir;
    }

    public String getGanancia()
    {
        return ganancia;
    }

    public void setGanancia(String ganancia)
    {
        this.ganancia = ganancia;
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

    public String getNombreRecinto()
    {
        return nombreRecinto;
    }

    public void setNombreRecinto(String nombreRecinto)
    {
        this.nombreRecinto = nombreRecinto;
    }

    public String getAccion()
    {
        return accion;
    }

    /**
     * Accepts any string, including values outside the three constants, and also null.
     */
    public void setAccion(String accion)
    {
        this.accion = accion;
    }

    public int getBoletosAsegurados()
    {
        return boletosAsegurados;
    }

    public void setBoletosAsegurados(int boletosAsegurados)
    {
        this.boletosAsegurados = boletosAsegurados;
    }

    /**
     * Live list created empty in the constructor; callers append seats through it.
     */
    public ArrayList<BoletoListadoPAHEntidad> getListaLugares()
    {
        return listaLugares;
    }

    public void setListaLugares(ArrayList<BoletoListadoPAHEntidad> listaLugares)
    {
        this.listaLugares = listaLugares;
    }

    public String getClaveFormaPago()
    {
        return claveFormaPago;
    }

    public void setClaveFormaPago(String claveFormaPago)
    {
        this.claveFormaPago = claveFormaPago;
    }

    public String getCodigoBarras()
    {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras)
    {
        this.codigoBarras = codigoBarras;
    }

    public int getNumeroBoletos()
    {
        return numeroBoletos;
    }

    public void setNumeroBoletos(int numeroBoletos)
    {
        this.numeroBoletos = numeroBoletos;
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
    
    
    
    
}
