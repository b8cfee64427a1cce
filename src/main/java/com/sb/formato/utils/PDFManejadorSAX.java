/*
 * Renders a PDF page by page as a SAX handler. Each layout element's attributes are collected in
 * startElement, and the matching endElement draws an image, a Code 128 barcode, a text box or a
 * column of list values. Text, paths and barcode values can name properties of a data object,
 * which are read by reflection through get-methods. The results are formatted for dates, money,
 * arrays and masked card numbers, and inserted in place of bracketed names. All per-element
 * settings live in shared fields that each start tag resets, so every element's end tag must
 * follow its own start tag before the next element begins. A caller builds the handler, feeds the
 * layout to a SAX parser, may add pages or loose text, and then calls cerrar to finish the file.
 */
package com.sb.formato.utils;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageLabels;
import com.lowagie.text.pdf.PdfWriter;
import com.sb.core.dao.BaseDAO;

import java.awt.Color;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PDFManejadorSAX extends DefaultHandler {

    public static Logger logger = Logger.getLogger( PDFManejadorSAX.class.getName() );

    /**
     * Data source for every property lookup. Each getter call is made on this object, so it must
     * be set before a layout that reads properties is parsed.
     */
    private Object objeto;
    /**
     * Images and barcodes go through document.add, while text boxes and escribeTexto draw straight
     * onto cb, the writer's direct content layer.
     */
    private Document document;
    private PdfContentByte cb;
    private PdfWriter writer;
    private String out; //ruta del archivo de salida

    //Imagen
    private String ruta;
    /**
     * Path for imagen_adicional. Unlike ruta, it may hold bracketed property names, which are
     * replaced when the element ends.
     */
    private String ruta_dinamica;
    /**
     * Not reset by each element. An element without a random attribute keeps whatever the last one
     * set.
     */
    private boolean random;
    /**
     * Kept as raw attribute text and only parsed to int in endElement, so a missing attribute
     * stays null until then.
     */
    private String _x;
    private String _y;
    private String _ancho;
    private String _alto;

    //Columna de datos
    private int x;
    private int y;
    private int ancho;
    private int alto;

    /**
     * The value "vertical" turns an image or barcode by a quarter turn.
     */
    private String posicion;

    /**
     * Input to getValorDePropiedad, which reads this field rather than taking a parameter. Every
     * caller assigns it first, and each lookup overwrites the previous one.
     */
    private String propiedad;
    /**
     * Array position used when a property returns String[] or float[]. Only texto elements reset
     * it to -1, so other elements keep the last value.
     */
    private int indice;

    /**
     * Barcode content looked up at start time. It is null when there is no propiedad or when the
     * activation check fails, and then no barcode is drawn.
     */
    private Object valor;
    /**
     * SimpleDateFormat pattern for Date properties and for $ahora. Only texto and seguroBoleto
     * reset it, to an empty pattern.
     */
    private String formato;
    

    private String texto;
    private String nombreDeLaFuente;
    /**
     * Cache of BaseFont objects keyed by font name, so each font file is loaded once per handler.
     */
    private Hashtable fuentes;
    private String color;
    private String tamaño;
    private String alineacion;
    /**
     * Text shown for the asegurado property when it is true. Only seguroBoleto sets it.
     */
    private String leyenda;

    private String lista;
    private String campo;
    /**
     * Points subtracted from y after each row of a columnaDatos. For example, y=797 with
     * decrementoY=14 places rows at 797, 783 and 769.
     */
    private int decrementoY;

    /**
     * Creates a Letter page, portrait when vertical is true and landscape otherwise. It binds a
     * writer to a new file at out and opens the document with the data object already set.
     * Failures to open the file or build the writer are logged and rethrown.
     */
    public PDFManejadorSAX(String out, Object informacion, Boolean vertical) throws DocumentException, FileNotFoundException {
        this.out = out;
        objeto = informacion;
        if (vertical) {
            document = new Document(PageSize.LETTER);   // creamos nuestro documento e indicamos el tamaño en este caso CARTA
        } else {
            document = new Document(PageSize.LETTER.rotate());   // creamos nuestro documento e indicamos el tamaño en este caso CARTA apuntada horizontalmente
        }
        try {
            writer = PdfWriter.getInstance(document, new FileOutputStream(out));
        } catch (FileNotFoundException ex) {
            logger.debug("[PDFManejadorSAX] No se encontro el archivo de salida: " + ex.getMessage());
            throw ex;
        } catch (DocumentException ex) {
            logger.error("[PDFManejadorSAX] No se pudo crear documento: ", ex);
            throw ex;
        }
        // The document has to be open before getDirectContent is used and before anything is
        // added.
        document.open();
        logger.debug("[PDFManejadorSAX] Documento creado y abierto: " + document.isOpen());
        cb = writer.getDirectContent();
        fuentes = new Hashtable();
    }

    /**
     * Same setup without a data object. It also asks viewers to show thumbnails and labels pages
     * with the prefix "Boleto " from page 1 on. setObjeto must be called before properties are
     * read.
     */
    public PDFManejadorSAX(String out, Boolean vertical) throws DocumentException, FileNotFoundException {
        this.out = out;
        if (vertical) {
            document = new Document(PageSize.LETTER);   // creamos nuestro documento e indicamos el tamaño en este caso CARTA
        } else {
            document = new Document(PageSize.LETTER.rotate());   // creamos nuestro documento e indicamos el tamaño en este caso CARTA apuntada horizontalmente
        }
        try {
            writer = PdfWriter.getInstance(document, new FileOutputStream(out));
            writer.setViewerPreferences(PdfWriter.PageModeUseThumbs);
            PdfPageLabels pdfPageLabels = new PdfPageLabels();
            pdfPageLabels.addPageLabel(1, 0, "Boleto ");
            writer.setPageLabels(pdfPageLabels);
        } catch (FileNotFoundException ex) {
            logger.error("[PDFManejadorSAX(out)] No se encontro el archivo de salida: ", ex);
            throw ex;
        } catch (DocumentException ex) {
            logger.error("[PDFManejadorSAX(out)] No se pudo crear documento: ", ex);
            throw ex;
        }
        document.open();
        logger.debug("[PDFManejadorSAX] Documento creado y abierto: " + document.isOpen());
        cb = writer.getDirectContent();
        fuentes = new Hashtable();
    }

    /**
     * Returns iText's answer on whether a new page was actually started. Later drawing lands on
     * the new page.
     */
    public boolean agregaPagina() {
        return document.newPage();
    }

    /**
     * Draws one left-aligned line at an absolute point, unrotated, in non-embedded Helvetica with
     * CP1252 encoding. It uses none of the SAX state, and errors are logged, not thrown.
     */
    public void escribeTexto(int fontSize, String texto, float posX, float posY) {
        BaseFont bf;
        try {
            bf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, false);
            cb.beginText();
            cb.setFontAndSize(bf, fontSize);
            cb.showTextAligned(Element.ALIGN_LEFT, texto, posX, posY, 0);
            cb.endText();
        } catch (DocumentException dex) {
            logger.error("[escribeTexto] No se pudo escribir texto en documento: ", dex);
        } catch (java.io.IOException ioex) {
            logger.error("[escribeTexto] IOException: ", ioex);
        }
    }

    /**
     * Closing the document first writes out the last page and the trailer. The writer is closed
     * after that.
     */
    public void cerrar() {
        document.close();
        writer.close();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atributos) {
        if (qName.equals("titulo")
                && atributos.getValue("nivel") != null) {
        }
        if (qName.equals("imagen")) {
            // Any random value other than "true" turns random selection off.
            if (atributos.getValue("random") != null) {
                if (atributos.getValue("random").equals("true")) {
                    random = true;
                } else {
                    random = false;
                }

            }
            // Activation test: the property named by activacionMC is read, and if esActivacion is
            // given and differs from it, ruta is nulled and the tag is skipped. The null ruta
            // makes endElement draw nothing.
            if (atributos.getValue("activacionMC") != null) {

                propiedad = atributos.getValue("activacionMC");
                String valoract = getValorDePropiedad();
                if (atributos.getValue("esActivacion") != null && !atributos.getValue("esActivacion").equals(valoract)) {
                    ruta = null;
                    return;
                }

            }
            ruta = null;
            _x = null;
            _y = null;
            _ancho = null;
            _alto = null;
            posicion = null;


            if (atributos.getValue("ruta") != null) {
                ruta = atributos.getValue("ruta");

                if (random) {
                    String rutas[] = ruta.split(",");
                    // Picks one comma-separated path at random. For "a.png,b.png,c.png",
                    // Math.random()*3 lies in [0,3) and truncates to 0, 1 or 2.
                    int indexRnd = 0 + (int) (Math.random() * rutas.length);

                    ruta = rutas[indexRnd];

                }
            }
            if (atributos.getValue("x") != null) {
                _x = atributos.getValue("x");
            }
            if (atributos.getValue("y") != null) {
                _y = atributos.getValue("y");
            }
            if (atributos.getValue("ancho") != null) {
                _ancho = atributos.getValue("ancho");
            }
            if (atributos.getValue("alto") != null) {
                _alto = atributos.getValue("alto");
            }
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }

        } else if (qName.equals("imagen_adicional")) {
            if (atributos.getValue("random") != null) {
                if (atributos.getValue("random").equals("true")) {
                    random = true;
                } else {
                    random = false;
                }

            }
            if (atributos.getValue("activacionMC") != null) {

                propiedad = atributos.getValue("activacionMC");
                String valoract = getValorDePropiedad();
                if (atributos.getValue("esActivacion") != null && !atributos.getValue("esActivacion").equals(valoract)) {
                    ruta = null;
                    ruta_dinamica = null;
                    return;
                }

            }
            ruta = null;

            // imagen_adicional

            ruta_dinamica = null;
            _x = null;
            _y = null;
            _ancho = null;
            _alto = null;
            posicion = null;

            if (atributos.getValue("ruta_dinamica") != null) {
                ruta_dinamica = atributos.getValue("ruta_dinamica");

                if (random) {
                    String rutas[] = ruta_dinamica.split(",");
                    int indexRnd = 0 + (int) (Math.random() * rutas.length);

                    ruta_dinamica = rutas[indexRnd];

                }
            }
            if (atributos.getValue("x") != null) {
                _x = atributos.getValue("x");
            }
            if (atributos.getValue("y") != null) {
                _y = atributos.getValue("y");
            }
            if (atributos.getValue("ancho") != null) {
                _ancho = atributos.getValue("ancho");
            }
            if (atributos.getValue("alto") != null) {
                _alto = atributos.getValue("alto");
            }
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }

        } else if (qName.equals("codigoDeBarras")) {
            propiedad = null;
            _x = null;
            _y = null;
            _ancho = null;
            _alto = null;
            posicion = null;
            if (atributos.getValue("propiedad") != null) {
                propiedad = atributos.getValue("propiedad");
                valor = getValorDePropiedad();
            }

            if (atributos.getValue("x") != null) {
                _x = atributos.getValue("x");
            }
            if (atributos.getValue("y") != null) {
                _y = atributos.getValue("y");
            }
            if (atributos.getValue("ancho") != null) {
                _ancho = atributos.getValue("ancho");
            }
            if (atributos.getValue("alto") != null) {
                _alto = atributos.getValue("alto");
            }
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }
            if (atributos.getValue("activacionMC") != null) {

                propiedad = atributos.getValue("activacionMC");
                String valorAct = getValorDePropiedad();
                if (atributos.getValue("esActivacion") != null && !atributos.getValue("esActivacion").equals(valorAct)) {
                    valor = null;
                }

            }
            
        } else if (qName.equals("texto") || qName.equals("textoOpcional")) {
            texto = null;
            formato = "";
            // -1 means no array index, so array properties fall through to their string form.
            indice = -1;
            _x = null;
            _y = null;
            _ancho = null;
            _alto = null;
            nombreDeLaFuente = null;
            color = null;
            tamaño = null;
            alineacion = null;
            posicion = null;
            if (atributos.getValue("texto") != null) {
                texto = atributos.getValue("texto");
                if (qName.equals("textoOpcional")) {
                    propiedad = atributos.getValue("texto");
                    String valorDePropiedad = getValorDePropiedad();
                    // A non-empty property value shows either the fixed leyenda or the value
                    // itself. An empty value leaves texto null, which later becomes an empty
                    // string.
                    if (!valorDePropiedad.isEmpty()) {
                        if (atributos.getValue("leyenda") != null) {
                            texto = atributos.getValue("leyenda");
                        } else {
                            texto = valorDePropiedad;
                        }
                    } else {
                        texto = null;
                    }
                }
            }
            if (atributos.getValue("indice") != null) {
                indice = Integer.parseInt(atributos.getValue("indice"));
            }
            if (atributos.getValue("formato") != null) {
                formato = atributos.getValue("formato");
            }
            if (atributos.getValue("x") != null) {
                _x = atributos.getValue("x");
            }
            if (atributos.getValue("y") != null) {
                _y = atributos.getValue("y");
                // When the property named by alternativo is empty, the box moves to altY. That
                // lets a line shift up or down when an optional value above it is missing.
                if (atributos.getValue("alternativo") != null) {
                    propiedad = atributos.getValue("alternativo");
                    String valorDePropiedad = getValorDePropiedad();
                    if (atributos.getValue("altY") != null && valorDePropiedad.isEmpty()) {
                        _y = atributos.getValue("altY");
                    }
                }
            }
            if (atributos.getValue("ancho") != null) {
                _ancho = atributos.getValue("ancho");
            }
            if (atributos.getValue("alto") != null) {
                _alto = atributos.getValue("alto");
            }
            if (atributos.getValue("fuente") != null) {
                nombreDeLaFuente = atributos.getValue("fuente");
            }
            if (atributos.getValue("color") != null) {
                color = atributos.getValue("color");
            }
            if (atributos.getValue("tamaño") != null) {
                tamaño = atributos.getValue("tamaño");
            }
            if (atributos.getValue("alineacion") != null) {
                alineacion = atributos.getValue("alineacion");
            }
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }
            if (atributos.getValue("activacionMC") != null) {
                propiedad = atributos.getValue("activacionMC");
                String valorDePropiedad = getValorDePropiedad();
                // A failed activation only clears the text. The box is still drawn, holding an
                // empty string.
                if (atributos.getValue("esActivacion") != null && !atributos.getValue("esActivacion").equals(valorDePropiedad)) {

                    texto = null;

                }

            }
        } else if (qName.equals("seguroBoleto")) {
            texto = null;
            leyenda = "";
            indice = -1;
            formato = "";
            _x = null;
            _y = null;
            _ancho = null;
            _alto = null;
            nombreDeLaFuente = null;
            color = null;
            tamaño = null;
            alineacion = null;
            posicion = null;
            if (atributos.getValue("texto") != null) {
                texto = atributos.getValue("texto");
            }
            if (atributos.getValue("leyenda") != null) {
                leyenda = atributos.getValue("leyenda");
            }
            if (atributos.getValue("x") != null) {
                _x = atributos.getValue("x");
            }
            if (atributos.getValue("y") != null) {
                _y = atributos.getValue("y");
            }
            if (atributos.getValue("ancho") != null) {
                _ancho = atributos.getValue("ancho");
            }
            if (atributos.getValue("alto") != null) {
                _alto = atributos.getValue("alto");
            }
            if (atributos.getValue("fuente") != null) {
                nombreDeLaFuente = atributos.getValue("fuente");
            }
            if (atributos.getValue("color") != null) {
                color = atributos.getValue("color");
            }
            if (atributos.getValue("tamaño") != null) {
                tamaño = atributos.getValue("tamaño");
            }
            if (atributos.getValue("alineacion") != null) {
                alineacion = atributos.getValue("alineacion");
            }
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }
        } else if (qName.equals("columnaDatos")) {
            lista = null;
            if (atributos.getValue("lista") != null) {
                lista = atributos.getValue("lista");
            }
            campo = null;
            if (atributos.getValue("campo") != null) {
                campo = atributos.getValue("campo");
            }
            x = -1;
            if (atributos.getValue("x") != null) {
                x = Integer.parseInt(atributos.getValue("x"));
            }
            y = -1;
            if (atributos.getValue("y") != null) {
                y = Integer.parseInt(atributos.getValue("y"));
            }
            decrementoY = -1;
            if (atributos.getValue("decrementoY") != null) {
                decrementoY = Integer.parseInt(atributos.getValue("decrementoY"));
            }
            ancho = -1;
            if (atributos.getValue("ancho") != null) {
                ancho = Integer.parseInt(atributos.getValue("ancho"));
            }
            alto = -1;
            if (atributos.getValue("alto") != null) {
                alto = Integer.parseInt(atributos.getValue("alto"));
            }
            nombreDeLaFuente = null;
            if (atributos.getValue("fuente") != null) {
                nombreDeLaFuente = atributos.getValue("fuente");
            }
            color = null;
            if (atributos.getValue("color") != null) {
                color = atributos.getValue("color");
            }
            tamaño = null;
            if (atributos.getValue("tamaño") != null) {
                tamaño = atributos.getValue("tamaño");
            }
            alineacion = null;
            if (atributos.getValue("alineacion") != null) {
                alineacion = atributos.getValue("alineacion");
            }
            posicion = null;
            if (atributos.getValue("posicion") != null) {
                posicion = atributos.getValue("posicion");
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if (qName.equals("imagen")) {
            if (ruta != null) {
                try {

                    // ruta is relative to the directory configured under rutaImagenesPdf.
                    Image imagen = Image.getInstance(BaseDAO.configPAH.getString("rutaImagenesPdf") + ruta);

                    imagen.setAbsolutePosition(
                            Integer.parseInt(_x),
                            Integer.parseInt(_y));           //Posicion de la imagen en el documento
                    imagen.scaleAbsolute(
                            Integer.parseInt(_ancho),
                            Integer.parseInt(_alto));                            //Tamaño de la imagen

                    if (posicion.equals("vertical")) {
                        // 1.5707964 radians is a quarter turn (pi/2), so the image is rotated 90
                        // degrees.
                        imagen.setRotation(1.5707964f);
                    }

                    document.add(imagen);                                //inserto la imagen en el documento

                } catch (DocumentException ex) {
                    logger.error("[endElement] DocumentException: ", ex);
                } catch (MalformedURLException ex) {
                    logger.error("[endElement] MalformedURLException: ", ex);
                } catch (IOException ex) {
                    logger.error("[endElement] IOException: ", ex);
                }
            }
        } else if (qName.equals("imagen_adicional")) {

            if (ruta_dinamica != null) {
                try {

                    // Bracketed names in the path are replaced before loading. For example,
                    // "fotos/[id].png" with id 7 loads "fotos/7.png" under the rutaRaiz directory.
                    ruta_dinamica = sustituirPropiedades(ruta_dinamica);
                    System.out.println(ruta_dinamica);
                    Image imagen = Image.getInstance(BaseDAO.configPAH.getString("rutaRaiz") + ruta_dinamica);

                    imagen.setAbsolutePosition(
                            Integer.parseInt(_x),
                            Integer.parseInt(_y));           //Posicion de la imagen en el documento
                    imagen.scaleAbsolute(
                            Integer.parseInt(_ancho),
                            Integer.parseInt(_alto));                            //Tamaño de la imagen

                    if (posicion.equals("vertical")) {
                        imagen.setRotation(1.5707964f);
                    }

                    document.add(imagen);                                //inserto la imagen en el documento

                } catch (DocumentException ex) {
                    logger.error("[endElement] DocumentException: ", ex);
                } catch (MalformedURLException ex) {
                    logger.error("[endElement] MalformedURLException: ", ex);
                } catch (IOException ex) {
                    logger.error("[endElement] IOException: ", ex);
                }
            }
        } else if (qName.equals("codigoDeBarras")) {
            
            if (valor != null) 
                try {
                    Barcode128 code128 = new Barcode128();
                    // getValorDePropiedad only returns String or null, so the cast holds for any
                    // value set in startElement.
                    code128.setCode((String) valor);
                    Image image128 = code128.createImageWithBarcode(cb, null, null);
                    image128.setAbsolutePosition(
                            Integer.parseInt(_x),
                            Integer.parseInt(_y));           //Posicion de la imagen en el documento
                    // Width and height are scaled separately, so the bars stretch to fill the box
                    // whatever the code's length.
                    image128.scaleAbsoluteWidth(Integer.parseInt(_ancho));             //Tamaño de la imagen
                    image128.scaleAbsoluteHeight(Integer.parseInt(_alto));              //Tamaño de la imagen
                    if (posicion.equals("vertical")) {
                        image128.setRotation(1.5707964f);
                    }
                    document.add(image128);                                 //inserto la imagen en el documento
                } catch (DocumentException ex) {
                    logger.error("[endElement] DocumentException: " + ex.getMessage());
                }
            
        } else if (qName.equals("texto") || qName.equals("textoOpcional") || qName.equals("seguroBoleto")) {
            try {
                // Any failure while reading properties, such as an unknown getter, is logged and
                // turns the whole text into an empty string instead of stopping the parse.
                texto = sustituirPropiedades(texto);
            } catch (Exception er) {
                logger.error(texto, er);
                texto = "";
            }
            BaseFont fuente = null;
            // The cached font is used when present. Otherwise the font is created embedded with
            // CP1252 and stored, and a failed load stores null under that name.
            if (fuentes.containsKey(nombreDeLaFuente)) {
                fuente = (BaseFont) fuentes.get(nombreDeLaFuente);
            } else {
                try {
                    fuente = BaseFont.createFont(nombreDeLaFuente, BaseFont.CP1252, BaseFont.EMBEDDED);
                } catch (DocumentException ex) {
                    logger.error("[endElement] DocumentException: ", ex);
                } catch (IOException ex) {
                    logger.error("[endElement] IOException: ", ex);
                }
                fuentes.put(nombreDeLaFuente, fuente);
            }
            // Only "centrada" and "derecha" are recognized, in any case. Any other value
            // left-aligns.
            int a = Element.ALIGN_LEFT;
            if (alineacion.toLowerCase().equals("centrada")) {
                a = Element.ALIGN_CENTER;
            } else if (alineacion.toLowerCase().equals("derecha")) {
                a = Element.ALIGN_RIGHT;
            }
            ColumnText ct = new ColumnText(cb);
            // The parsed box is written into the same int fields that columnaDatos uses. Each
            // columnaDatos start tag sets them again, so the reuse does not carry over.
            x = Integer.parseInt(_x);
            y = Integer.parseInt(_y);
            ancho = Integer.parseInt(_ancho);
            alto = Integer.parseInt(_alto);
            // The box spans from (x,y) to (x+ancho, y+alto) with zero leading. For example, x=30,
            // y=700, ancho=100 and alto=8 give the rectangle 30..130 by 700..708.
            ct.setSimpleColumn(x, y, x + ancho, y + alto, 00.0f, a);
            Chunk c = new Chunk(texto);
            Font f = new Font(fuente);
            f.setSize(Integer.parseInt(tamaño));
            // color is "r,g,b" with 0-255 parts, so "0, 0, 0" gives black. Spaces around each part
            // are trimmed.
            String colores[] = color.split(",");
            f.setColor(new Color(Integer.parseInt(colores[0].trim()), Integer.parseInt(colores[1].trim()), Integer.parseInt(colores[2].trim())));
            c.setFont(f);
            ct.addText(c);
            try {
                ct.go();
            } catch (DocumentException ex) {
                logger.error("[endElement] DocumentException: ", ex);
            }

        } 
        // Kept outside the chain above, and handled when the column element closes.
        if (qName.equals("columnaDatos")) {
            escribeDatosColumna();
        }
    }

    /**
     * Builds a JavaBean getter name by capitalizing the first letter, so "total" becomes
     * "getTotal".
     */
    private String getGetter(String propiedad) {
        return "get" + propiedad.substring(0, 1).toUpperCase() + propiedad.substring(1);
    }

    /**
     * Replaces each [name] in turn. For example, "Total: [total] MXN" with total 1234.5 finds '['
     * at 7 and is called with i=8, which gives "Total: 1,234.50 MXN". The next search from 8 then
     * finds no '[' and stops. Null input yields an empty string.
     */
    private String sustituirPropiedades(String texto) {
        int i = -1;
        if (texto != null) {
            do {
                // The first pass starts from -1, which indexOf treats as 0. Later passes resume
                // where the inserted value begins.
                i = texto.indexOf('[', i);
                if (i != -1) {
                    i++;
                    texto = sustituirPropiedad(texto, i);
                }
            } while (i >= 0);
        } else {
            texto = "";
        }
        return texto;
    }

    @SuppressWarnings("static-access")
    private String sustituirPropiedad(String texto, int i) { //leer el valor de la propiedad y colocarla en el texto
        // i points just past '[', so the prefix ends right before the bracket.
        String salida = texto.substring(0, i - 1);
        // The first ']' in the whole string is used. That is the closing one as long as earlier
        // brackets have already been replaced.
        int j = texto.indexOf(']');

        propiedad = texto.substring(i, j);
        String valorDePropiedad = getValorDePropiedad();
        // Names starting with $ and null properties both land here. Only $ahora overrides this, so
        // any other $name prints "no definido".
        if(valorDePropiedad==null)
            valorDePropiedad="no definido";
        // $ahora appends the current time in the formato pattern with a Spanish (Mexico) locale.
        // Clearing the value stops "no definido" from also being appended.
        if (propiedad.equals("$ahora")) {
            SimpleDateFormat formatoDeFecha = new SimpleDateFormat(formato, new java.util.Locale("es", "MX"));
            salida += formatoDeFecha.format(new java.util.Date());
            valorDePropiedad = "";
        }
        // A boolean flag shown as the seguroBoleto leyenda when "true". Any other value prints
        // nothing.
        if(propiedad.equals("asegurado")){
            if(!Boolean.parseBoolean(valorDePropiedad))
                valorDePropiedad="";
            else
                valorDePropiedad=leyenda;
        }
        if(propiedad.equals("numeroTarjeta")){
            int len=valorDePropiedad.length();
            // Keeps the last four characters behind twelve asterisks. For example, a 16-digit
            // value ending in 3456 becomes "************3456".
            valorDePropiedad="************"+valorDePropiedad.substring(len-4, len);
        }
        
        // Money properties are parsed as double and printed with grouping and two decimals. For
        // example, "1234.5" becomes "1,234.50" and "7" becomes "7.00".
        if (propiedad.equals("precio")
               ||propiedad.equals("cargoServicio")
                || propiedad.equals("costo")
                ||propiedad.equals("subTotal")
                ||propiedad.equals("cargoEnvio")
                ||propiedad.equals("total")
                ||propiedad.equals("otros")) { 
            DecimalFormat formateadorMonto = new DecimalFormat("#,###,##0.00");
            salida += formateadorMonto.format(Double.parseDouble(valorDePropiedad));
        } else {
            salida += valorDePropiedad;
        }

        salida += texto.substring(j + 1);

        return salida;
    }

    @SuppressWarnings("static-access")
    private String getValorDePropiedad() {

        Class parametros[] = {};
        Object valoresDeParametros[] = {};

        if ("$".equals(propiedad.substring(0, 1))) { // propiedades que inicien con $ son propiedades generadas
            return null;
        }else if(propiedad.contains(".")){
            // Significa que estamos accediendo a un objeto dentro del objeto
            // principal
            String[] datos = propiedad.split("\\.", 2);
            return getValorDePropiedadObject(datos[0], datos[1]);
        }

        try {
            String metodo = getGetter(propiedad);

            Object o = objeto.getClass().getMethod(metodo, parametros).invoke(objeto, valoresDeParametros);

            if (o == null) {
                return null;
            } else if (o instanceof Date) {
                // Dates use the shared formato field, so the pattern comes from whichever element
                // last set it.
                SimpleDateFormat formatoDeFecha = new SimpleDateFormat(formato, new java.util.Locale("es", "MX"));
                return formatoDeFecha.format(o);
            } else if ((o instanceof String[]) && (indice >= 0)) {
                String a[] = (String[]) o;
                if (a.length > indice) {
                    return "" + a[indice];
                } else {
                    return "";
                }
            } else if ((o instanceof float[]) && (indice >= 0)) {
                float a[] = (float[]) o;
                if (a.length > indice) {
                    return "" + a[indice];
                } else {
                    return "";
                }
            } else {
                // Any other type, arrays without an index included, is turned into text through
                // string concatenation.
                return "" + o;
            }
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (IllegalArgumentException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (NoSuchMethodException ex) {
            logger.error("[getValorDePropiedad]No existe la propiedad '" + propiedad + "'");
            throw new RuntimeException("[getValorDePropiedad]No existe la propiedad '" + propiedad + "'");
        } catch (SecurityException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
    
    /**
     * Este método obtiene propiedades de un objeto que se encuentra dentro d el
     * objeto Principal
     * @param objStr nombre del objeto
     * @param prop nombre de la propiedad a leer
     * @return 
     */
    private String getValorDePropiedadObject(String objStr, String prop) {
        Class parametros[] = {};
        Object valoresDeParametros[] = {};
        // Same lookup and formatting as getValorDePropiedad, applied one level down. A null outer
        // object returns null before the inner getter is looked up.
        String metodo = getGetter(objStr);
        try {
            // Obtener un objeto bajo el principal
            Object o = objeto.getClass().getMethod(metodo, parametros).invoke(objeto, valoresDeParametros);

            if (o == null) {
                return null;
            }

            // Obtener el metodo de la propiedad del objeto obtenido
            metodo = getGetter(prop);
            Object valorDePropiedad = o.getClass().getMethod(metodo, parametros).invoke(o, valoresDeParametros);

            // Preguntar si es verdaderamente necesario
            if (valorDePropiedad == null) {
                return null;
            } else if (valorDePropiedad instanceof Date) {
                SimpleDateFormat formatoDeFecha = new SimpleDateFormat(formato, new java.util.Locale("es", "MX"));
                return formatoDeFecha.format(valorDePropiedad);
            } else if ((valorDePropiedad instanceof String[]) && (indice >= 0)) {
                String a[] = (String[]) valorDePropiedad;
                if (a.length > indice) {
                    return "" + a[indice];
                } else {
                    return "";
                }
            } else if ((valorDePropiedad instanceof float[]) && (indice >= 0)) {
                float a[] = (float[]) valorDePropiedad;
                if (a.length > indice) {
                    return "" + a[indice];
                } else {
                    return "";
                }
            } else {
                return "" + valorDePropiedad;
            }

        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (IllegalArgumentException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getMessage());
        } catch (NoSuchMethodException ex) {
            // The message uses the full dotted name from the propiedad field, not just the failing
            // half.
            logger.error("[getValorDePropiedadObject]No existe la propiedad '" + propiedad + "'");
            throw new RuntimeException("[getValorDePropiedadObject]No existe la propiedad '" + propiedad + "'");
        } catch (SecurityException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Draws one text box per element of the list property named by lista. Each uses the style and
     * box set by the columnaDatos start tag, and the box moves down by decrementoY after every
     * row.
     */
    private void escribeDatosColumna() {
        /*XML Por PDFCreate
         * <columnaDatos lista=\"tramos\" campo=\"personas.tipo\" x=\"30\" y=\"797\" decrementoY=\"14\" ancho=\"100\" alto=\"8\" fuente=\"HELVETICA.TTF\" tamaño=\"10\" color=\"0,0,0\" alineacion=\"izquierda\"/> 
         */


        try {
            Class parametros[] = {};

            Object valoresDeParametros[] = {};

            String metodo = getGetter(lista);

            Object o = objeto.getClass().getMethod(metodo, parametros).invoke(objeto, valoresDeParametros);
            if (o == null) {
                return;
            }
            // Only an ArrayList is drawn. Any other type, or a null list, draws nothing.
            if (o instanceof ArrayList) {
                ArrayList listaDatos = (ArrayList) o;
                for (int i = 0; i < listaDatos.size(); i++) {
                    
                        Object elementoArray = listaDatos.get(i);
                        
                        // A dotted campo reads through the element, so "personas.tipo" calls
                        // getPersonas().getTipo() on each one.
                        Object campoElementoListaPoo = elementoArray;
                        for (String campoElementoLista : campo.split("\\.")) {
                            campoElementoListaPoo = campoElementoListaPoo.getClass().getMethod(getGetter(campoElementoLista), parametros).invoke(campoElementoListaPoo, valoresDeParametros);
                        }
                        String textoEscribir;
                        // Non-string values, null among them, are turned into text by
                        // concatenation.
                        if (campoElementoListaPoo instanceof String) {
                            textoEscribir = (String) campoElementoListaPoo;
                        } else {
                            textoEscribir = "" + campoElementoListaPoo;
                        }
                        BaseFont fuente = null;
                        // The font cache is shared with the text elements, so a font loaded there
                        // is reused here.
                        if (fuentes.containsKey(nombreDeLaFuente)) {
                            fuente = (BaseFont) fuentes.get(nombreDeLaFuente);
                        } else {
                            try {
                                fuente = BaseFont.createFont(nombreDeLaFuente, BaseFont.CP1252, BaseFont.EMBEDDED);
                            } catch (DocumentException ex) {
                                logger.error("[escribeDatosColumna] DocumentException: ", ex);
                            } catch (IOException ex) {
                                logger.error("[escribeDatosColumna] IOException: ", ex);
                            }
                            fuentes.put(nombreDeLaFuente, fuente);
                        }
                        int a = Element.ALIGN_LEFT;
                        if (alineacion.toLowerCase().equals("centrada")) {
                            a = Element.ALIGN_CENTER;
                        } else if (alineacion.toLowerCase().equals("derecha")) {
                            a = Element.ALIGN_RIGHT;
                        }
                        ColumnText ct = new ColumnText(cb);

                        // x and the current y define each row's box. The font, color and alignment
                        // are parsed again for every row.
                        ct.setSimpleColumn(x, y, x + ancho, y + alto, 00.0f, a);
                        Chunk c = new Chunk(textoEscribir);
                        Font f = new Font(fuente);
                        f.setSize(Integer.parseInt(tamaño));
                        String colores[] = color.split(",");
                        f.setColor(new Color(Integer.parseInt(colores[0].trim()), Integer.parseInt(colores[1].trim()), Integer.parseInt(colores[2].trim())));
                        c.setFont(f);
                        ct.addText(c);
                        try {
                            ct.go();
                        } catch (DocumentException ex) {
                            logger.error("[escribeDatosColumna] DocumentException: ", ex);
                        }
                        // With decrementoY omitted it stays -1, so each row moves up one point
                        // instead of down.
                        y -= decrementoY;
                    
                }
            }

        } catch (Exception e) {
            logger.error("[escribeDatosColumna] escribeDatosColumna ==> ", e);
        }

    }

    /**
     * Replaces the data source, for example before parsing the layout again for another record.
     */
    public void setObjeto(Object objeto) {
        this.objeto = objeto;
    }
}
