/*
 * Holds the data printed on a draw coupon: buyer identity fields, codes, prices, validity and
 * delivery dates, and event and presentation names. Most members only store values, but three
 * getters derive text. The event and presentation names are cut to a fixed length for the coupon,
 * and getCurpRfc picks one of two identity keys. Dates are kept as preformatted strings, and the
 * price both as a number and as separate formatted text, which nothing here keeps in sync.
 */
package com.sb.formato.entidades;

public class CuponSorteoEntidad {

	/**
	 * Maximum number of characters kept from a name before the suffix is appended, so a truncated
	 * name is always 33 characters long.
	 */
	private static final int LONGITUD_MAXIMA_CUPON = 30;
	private static final String TRUNCADO_SUFIJO = "...";
	/**
	 * Has no initializer, so it is 0 until set.
	 */
	private int transaccionId;
	private boolean asegurado = false;
 	/**
 	 * Defaults to true, unlike asegurado, which defaults to false.
 	 */
 	private boolean activacion = true;
	private String masterCardBcc = "";
	private int codigo = 0;
	private String nombre = "";
	/**
	 * Like every date field in this class, kept as text with no format enforced.
	 */
	private String fechaNacimiento = "";
	private String ciudadNacimiento = "";
	private String claveCurp = "";
	private String claveRfc = "";
	private String genero = "";	
	private String correo = "";	
	private String codigoBarras = "";
	private double precio = 0;
	private double cargoServicio = 0;
	/**
	 * Not derived from precio, and setPrecio leaves this text untouched, so both must be set
	 * together.
	 */
	private String precioFormateado = "";
	private String vigenciaInicio = "";
	private String vigenciaFin = "";	
	private String numeroTarjeta = "";	
	private String nombreSorteo = "";
	private String urlPoliticas = "";
	private String nombreEvento = "";
	private String fechaPagada = "";
	private String fechaEntrega = "";
	/**
	 * Read raw by getNombrePresentacion and through getNombrePresentacionTruncado for the
	 * length-limited form.
	 */
	private String nombrePresentacion = "";
	private String fechaPresentacion = "";
	
	/**
	 * @return the numeroTarjeta
	 */
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}
	/**
	 * @param numeroTarjeta the numeroTarjeta to set
	 */
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
	}
	/**
	 * @return the cargoServicio
	 */
	public double getCargoServicio() {
		return cargoServicio;
	}
	/**
	 * @param cargoServicio the cargoServicio to set
	 */
	public void setCargoServicio(double cargoServicio) {
		this.cargoServicio = cargoServicio;
	}
	/**
	 * @return the asegurado
	 */
	public boolean getAsegurado() {
		return asegurado;
	}
	/**
	 * @param asegurado the asegurado to set
	 */
	public void setAsegurado(boolean asegurado) {
		this.asegurado = asegurado;
	}
	/**
	 * @return the transaccionId
	 */
	public int getTransaccionId() {
		return transaccionId;
	}
	/**
	 * @param transaccionId the transaccionId to set
	 */
	public void setTransaccionId(int transaccionId) {
		this.transaccionId = transaccionId;
	}		
	public int getCodigo() {
		return codigo;
	}
	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getCodigoBarras() {
		return codigoBarras;
	}
	public void setCodigoBarras(String codigoBarras) {
		this.codigoBarras = codigoBarras;
	}
	public double getPrecio() {
		return precio;
	}
	public void setPrecio(double precio) {
		 
		this.precio = precio;
	}
	public String getPrecioFormateado() {
		return precioFormateado;
	}
	public void setPrecioFormateado(String precioFormateado) {
		this.precioFormateado = precioFormateado;
	}
	public String getVigenciaInicio() {
		return vigenciaInicio;
	}
	public void setVigenciaInicio(String vigenciaInicio) {
		this.vigenciaInicio = vigenciaInicio;
	}
	public String getVigenciaFin() {
		return vigenciaFin;
	}
	public void setVigenciaFin(String vigenciaFin) {
		this.vigenciaFin = vigenciaFin;
	}
	public String getNombreSorteo() {
		return nombreSorteo;
	}
	public void setNombreSorteo(String nombreSorteo) {
		this.nombreSorteo = nombreSorteo;
	}
	public String getUrlPoliticas() {
		return urlPoliticas;
	}
	public void setUrlPoliticas(String urlPoliticas) {
		this.urlPoliticas = urlPoliticas;
	}
	public boolean getActivacion() {
		return activacion;
	}
	public void setActivacion(boolean activacion) {
		this.activacion = activacion;
	}
	public String getMasterCardBcc() {
		return this.masterCardBcc;
	}
	public void setMasterCardBcc(String masterCardBcc) {
		this.masterCardBcc = masterCardBcc;
	}
	/**
	 * @return the ciudadNacimiento
	 */
	public String getCiudadNacimiento() {
		return ciudadNacimiento;
	}
	/**
	 * @param ciudadNacimiento the ciudadNacimiento to set
	 */
	public void setCiudadNacimiento(String ciudadNacimiento) {
		this.ciudadNacimiento = ciudadNacimiento;
	}
	
	/**
	 * @return the claveCurp
	 */
	public String getClaveCurp() {
		return claveCurp;
	}
	/**
	 * @param claveCurp the claveCurp to set
	 */
	public void setClaveCurp(String claveCurp) {
		this.claveCurp = claveCurp;
	}
	/**
	 * @return the claveRfc
	 */
	public String getClaveRfc() {
		return claveRfc;
	}
	/**
	 * @param claveRfc the claveRfc to set
	 */
	public void setClaveRfc(String claveRfc) {
		this.claveRfc = claveRfc;
	}
	/**
	 * @return the correo
	 */
	public String getCorreo() {
		return correo;
	}
	/**
	 * @param correo the correo to set
	 */
	public void setCorreo(String correo) {
		this.correo = correo;
	}	
	
	/**
	 * @return the fechaNacimiento
	 */
	public String getFechaNacimiento() {
		return fechaNacimiento;
	}
	/**
	 * @param fechaNacimiento the fechaNacimiento to set
	 */
	public void setFechaNacimiento(String fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	/**
	 * @return the genero
	 */
	public String getGenero() {
		return genero;
	}
	/**
	 * @param genero the genero to set
	 */
	public void setGenero(String genero) {
		this.genero = genero;
	}
	public String getNombreEvento() {
		return nombreEvento;
	}
	public void setNombreEvento(String nombreEvento) {
		this.nombreEvento = nombreEvento;
	}
	
	/**
	 * @return the nombreEventoTruncado
	 */
	public String getNombreEventoTruncado() {
		// A null name yields an empty string. The length test uses the trimmed name, but the cut
		// uses the untrimmed one. A 35-character name becomes its first 30 characters plus "...".
		// A name of 28 characters followed by 4 spaces measures 28 and is returned whole, spaces
		// included. Leading spaces count toward the 30 kept characters.
		StringBuilder sb = new StringBuilder();
		
		if (this.nombreEvento != null) {
			if (this.nombreEvento.trim().length() > CuponSorteoEntidad.LONGITUD_MAXIMA_CUPON) {
				sb.append(this.nombreEvento.substring(0 , CuponSorteoEntidad.LONGITUD_MAXIMA_CUPON));
				sb.append(CuponSorteoEntidad.TRUNCADO_SUFIJO);
			} else {
				sb.append(this.nombreEvento);
			}
			
		}
		
		return sb.toString();
	}

    /**
     *
     * @return El nombre de la presentación truncado.
     */
    public String getNombrePresentacionTruncado() {
        // Follows the same rule as getNombreEventoTruncado, applied to the presentation name. Null
        // gives an empty string, a trimmed length above 30 gives the first 30 raw characters plus
        // "...", and anything else is returned unchanged.
        StringBuilder sb = new StringBuilder();

        if (this.nombrePresentacion != null) {
            if (this.nombrePresentacion.trim().length() > CuponSorteoEntidad.LONGITUD_MAXIMA_CUPON) {
                sb.append(this.nombrePresentacion.substring(
                    0, CuponSorteoEntidad.LONGITUD_MAXIMA_CUPON));
                sb.append(CuponSorteoEntidad.TRUNCADO_SUFIJO);
            } else {
                sb.append(this.nombrePresentacion);
            }
		
        }
		
        return sb.toString();
    }

	/**
	 * @return the fechaPagada
	 */
	public String getFechaPagada() {
		return fechaPagada;
	}
	/**
	 * @param fechaPagada the fechaPagada to set
	 */
	public void setFechaPagada(String fechaPagada) {
		this.fechaPagada = fechaPagada;
	}
	/**
	 * @return the fechaEntrega
	 */
	public String getFechaEntrega() {
		return fechaEntrega;
	}
	/**
	 * @param fechaEntrega the fechaEntrega to set
	 */
	public void setFechaEntrega(String fechaEntrega) {
		this.fechaEntrega = fechaEntrega;
	}
	
	/**
	 *
	 * @return CURP o RFC para el boleto
	 */
	public String getCurpRfc() {
		// CURP takes priority. Its trimmed value is returned if it has any non-space character;
		// otherwise the trimmed RFC is returned under the same test; otherwise an empty string.
		// For example, a CURP of "   " and an RFC of " ABC " give "ABC".
		StringBuilder sb = new StringBuilder();
		
		if (claveCurp != null && claveCurp.trim().length() > 0) {
			sb.append(claveCurp.trim());
		} else if ( claveRfc != null && claveRfc.trim().length() > 0 ) {
			sb.append(claveRfc.trim());
		}
		
		return sb.toString();
	}

	public String getFechaPresentacion() {
		return fechaPresentacion;
	}

	public void setFechaPresentacion(String fechaPresentacion) {
		this.fechaPresentacion = fechaPresentacion;
	}

	public String getNombrePresentacion() {
		return nombrePresentacion;
	}

	public void setNombrePresentacion(String nombrePresentacion) {
		this.nombrePresentacion = nombrePresentacion;
	}	
}
