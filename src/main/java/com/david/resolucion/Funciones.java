package com.david.resolucion;

import android.content.Context;

import com.david.principal.R;

public class Funciones
{
    private static final int X = 0;
    private static final int Y = 1;
    protected String ecuacion1;
    protected String ecuacion2;
    protected String solucionx;     // Solucion de la x
    protected String soluciony;     // Solucion de la y
    protected int numerador;        // Numerador de la ultima solucion calculada
    protected int denominador;      // Denominador de la ultima solucion calculada
    private int imposible = 0;      // 1 = sistema sin solucion, 2 = sistema compatible indeterminado
    private Context context;

    public Funciones(Context c) {
        context = c;
    }


    // Genera una cadena de texto que contiene la ecuacion en forma ax + by = c
    // Recibe : a, b, c variables de la ecuación en Forma Genérica ax + by = c
    // Devuelve : La Ecuación a Forma Texto
    //-------------------------------------------------------------------------------------------
    public String CalcularEcuacion(int a, int b, int c)
    {
        String ecuacion = "";

        if (a!=0)   //-  Caso si el Valor de a no es 0
        {
            if (a==1)   ecuacion = ecuacion + "x";      // 1x => x
            else if (a==-1) ecuacion = ecuacion + "-x"; //-1x = -x
            else            ecuacion = ecuacion + a + "x";      // Coeficiente de x
        }

        if (b!=0)   //-  Caso si el Valor de b no es 0
        {
            // Añadir Signo "+" si hay termino en x y b es positivo
            if ((a!=0)&(b>0)) ecuacion = ecuacion + "+";

            if (b==1) ecuacion = ecuacion + "y = " + c;         // 1y => y
            else if (b==-1)     ecuacion = ecuacion + "-y = " + c;  //-1y => -y
            else    ecuacion = ecuacion + b + "y = " + c;           // Coeficiente de y
        }
        else
            ecuacion = ecuacion + " = " + c;    // Si b = 0

        return ecuacion;
    }


    // Genera una cadena de texto que contiene la solucion simplificada
    // Recibe : a numerador, b denominador
    // Devuelve : La Simplificacion de la Solucion, o null si no se puede simplificar
    //-------------------------------------------------------------------------------------------
    public String SimplificarResultado(int a, int b)
    {
        int i;
        String ecuacion = null;
        int simplificar = 0;

        // Comprobar si se puede simplificar y de que tipo de resultado
        // ------------------------------------------------------------
        if (b>0) // DENOMINADOR POSITIVO : DECREMENTAR hasta el 1
        {
            // Searches i from |b| down: since b is positive, the first i dividing both is
            // gcd(a,b); e.g. a=6, b=4 stops at i=2 giving "3/2". i=1 always divides, so
            // simplificar is always 1 when b>0.
            for (i=b; i>=1; i--)
            {
                // The non-short-circuit & evaluates both remainders, which is harmless here
                // because i is never 0 inside the loop.
                if (((b%i)==0)&((a%i)==0))
                {
                    simplificar = 1;     // Indica si es posible simplificar
                    break;             // Detiene la busqueda por el primer valor i
                }
            }
        }
        else // DENOMINADOR NEGATIVO : INCREMENTAR hasta el -1
        {
            // For a negative b the search runs from b up to -1, so the first hit is -gcd(|a|,|b|);
            // dividing by a negative i flips both signs, e.g. a=3, b=-6 gives i=-3 and "-1/2". b=0
            // skips both loops, leaving simplificar at 0 and the result null.
            for (i=b; i<=-1; i++)
            {
                if (((b%i)==0)&((a%i)==0))
                {
                    simplificar = 1;     // Indica si es posible simplificar
                    break;             // Detiene la busqueda por el primer valor i
                }
            }
        }

        if (simplificar==1)
        {
            // When i equals b, b divides a exactly, so the quotient is whole; e.g. a=8, b=4 gives
            // "2". If gcd is 1 the text equals a/b unchanged, which callers compare against.
            if (i==b) ecuacion = "" + a/b;        // <-- Resultado entero
            else        ecuacion = a/i + "/" + b/i;  // <-- La solucion es una fraccion reducida
        }
        else
        {
            ecuacion = null;    // <-- No se puede simplificar la solucion
        }

        return ecuacion;
    }


    // Genera una cadena de texto que contiene la incognita despejada de ax+by=c
    // Recibe : Despeje (0 = x, queda en funcion de y - 1 = y, queda en funcion de x)
    //          a coeficiente de la otra incognita, b denominador, c termino independiente
    // Devuelve : La Ecuación Despejada
    //-------------------------------------------------------------------------------------------
    public String Despejar(int Despeje, int a, int b, int c)
    {
        String ecuacion = "";

        // Despeje picks which letter follows the other coefficient: 0 writes terms in y (x
        // solved), 1 writes terms in x. a is printed negated because it moves to the right side;
        // e.g. Despeje=0, a=3, b=2, c=5 gives "(5-3y)/2".
        if (Despeje==X) // // \\ Si se va a despejar x
        {
            if (c!=0)   //-  Caso si el Valor de C no es 0
            {
                if (b!=1) // // \\ Si denominador no es 1
                {
                    // Parentheses are only opened when a denominator b follows, so the whole
                    // numerator is divided.
                    ecuacion = ecuacion + "(" + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        if (a==1) ecuacion = ecuacion + "-y)/" + b;     // -y)/2
                        else ecuacion = ecuacion + "+y)/" + b;              // +y)/2
                    }
                    else
                    {
                        // -a is already negative when a>0, so only a negative a needs an explicit
                        // "+"; e.g. a=-4 prints "+4y".
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "y)/" + b;         // Valor de a
                    }
                } else { // Si el denominador es 1 no se ponen parentesis
                    ecuacion = ecuacion + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        if (a==1) ecuacion = ecuacion + "-y";     // -y
                        else ecuacion = ecuacion + "+y";              // +y
                    }
                    else
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "y";         // Valor de a
                    }
                }
            }
            else    //  CASO : Si el Valor de C ES 0
            {
                // Si a=+/-1 no se antepone al signo a dicho valor
                if ((a==1)|(a==-1))
                {
                    if (a==1)
                    {
                        if (b!=1) ecuacion = ecuacion + "-y/" + b;  // -y/2
                        else ecuacion = ecuacion + "-y";
                    }
                    else
                    {
                        if (b!=1) ecuacion = ecuacion + "y/" + b;           // y/2
                        else ecuacion = ecuacion + "y";
                    }
                }
                else
                {
                    // With c=0 only the moved term remains, still negated; e.g. a=2, b=3 gives
                    // "-2y/3".
                    if (b!=1) // // \\ Si denominador no es 1
                        ecuacion = ecuacion + (-a) + "y/" + b;      // a*y/2
                    else
                        ecuacion = ecuacion + (-a) + "y";           // a*y
                }
            }
        }
        else // || Si se va a despejar y
        {
            if (c!=0)   //-  Caso si el Valor de C no es 0
            {
                if (b!=1) // // \\ Si denominador no es 1
                {
                    ecuacion = ecuacion + "(" + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        if (a==1) ecuacion = ecuacion + "-x)/" + b;     // -x)/2
                        else ecuacion = ecuacion + "+x)/" + b;              // +x)/2
                    }
                    else
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "x)/" + b;         // Valor de a
                    }
                } else { // Si el denominador es 1 no se ponen parentesis

                    ecuacion = ecuacion + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        if (a==1) ecuacion = ecuacion + "-x";     // -x
                        else ecuacion = ecuacion + "+x";              // +x
                    }
                    else
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "x";         // Valor de a
                    }
                }
            }
            else    //  CASO : Si el Valor de C ES 0
            {
                // Si a=+/-1 no se antepone al signo a dicho valor
                if ((a==1)|(a==-1))
                {
                    if (a==1)
                    {
                        if (b!=1) ecuacion = ecuacion + "-x/" + b;  // -x/2
                        else ecuacion = ecuacion + "-x";
                    }
                    else
                    {
                        if (b!=1) ecuacion = ecuacion + "x/" + b;           // x/2
                        else ecuacion = ecuacion + "x";
                    }
                }
                else
                {
                    if (b!=1) // // \\ Si denominador no es 1
                        ecuacion = ecuacion + (-a) + "x/" + b;      // a*x/2
                    else
                        ecuacion = ecuacion + (-a) + "x";           // a*x
                }
            }
        }

        return ecuacion;
    }


    // Genera una cadena de texto con el valor de una incognita a partir de numerador y denominador
    // Recibe : Despeje (0 = x - 1 = y)
    //          a numerador, b denominador
    // Devuelve : El Valor de la incognita
    //-------------------------------------------------------------------------------------------
    public String ResolverEcuacionSolo(int Despeje, int a, int b)
    {
        String solucion = "";

        if (Despeje==X) // // \\ Si se va a despejar x
        {
            if (b==1)                   // <--- Si b=1 (SOLUCION ENTERA)
            {
                solucion = Integer.toString(a);
                // Besides returning the text, the matching field solucionx or soluciony is
                // overwritten so SistemaCD and the substitution steps can read it later.
                solucionx = Integer.toString(a);
            }
            else                          // <--- Si b!=1 (SOLUCION ES UNA FRACCION)
            {
                String resultado = SimplificarResultado(a,b);
                // SimplificarResultado returns null only for b=0, and returns exactly "a/b" when
                // gcd is 1; both cases fall back to printing the raw fraction.
                if ((resultado==null)||(resultado.equals(a + "/" + b)))
                {   // <-- CASOS POR SI NO SE PUEDE SIMPLIFICAR LA SOLUCION
                    solucion = a + "/" + b;
                    solucionx = a + "/" + b;
                }
                else
                {      // <-- La solucion es una fraccion reducida
                    solucion = resultado;
                    solucionx = resultado;
                }
            }
        }
        else     // // \\ Si se va a despejar y
        {
            if (b==1)                   // <--- Si b=1 (SOLUCION ENTERA)
            {
                solucion = Integer.toString(a);
                soluciony = Integer.toString(a);
            }
            else                          // <--- Si b!=1 (SOLUCION ES UNA FRACCION)
            {
                String resultado = SimplificarResultado(a,b);

                if ((resultado==null)||(resultado.equals(a + "/" + b)))
                {   // <-- CASOS POR SI NO SE PUEDE SIMPLIFICAR LA SOLUCION
                    solucion = a + "/" + b;
                    soluciony = a + "/" + b;
                }
                else
                {      // <-- La solucion es una fraccion reducida
                    solucion = resultado;
                    soluciony = resultado;
                }
            }
        }

        return solucion;
    }


    // Genera una cadena de texto con la expresion despejada y la sustitucion de la solucion ya conocida
    // Recibe : Despeje (0 = expresion en x, usa solucionx - 1 = expresion en y, usa soluciony)
    //          a, b, c coeficientes de la ecuación
    // Devuelve : La Ecuación Despejada con la solucion sustituida
    //-------------------------------------------------------------------------------------------
    public String ResolverEcuacionCompleta(int Despeje, int a, int b, int c)
    {
        // Reads solucionx or soluciony, so the matching solution must already be stored before
        // calling; otherwise the text shows "null" in place of the value.
        String ecuacion = "";

        if (Despeje==X) // // \\ Expresion en x
        {
            if (c!=0)   //-  Caso si el Valor de C no es 0
            {
                if (b!=1) // // \\ Si denominador no es 1
                {
                    ecuacion = ecuacion + "(" + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        // Each branch writes the isolated expression and then the same expression
                        // with the known value put in brackets, ending in " = " so the caller can
                        // append the result.
                        if (a==1) ecuacion = ecuacion + "-x)/" + b + " = [" + c + "-(" + solucionx + ")]/" + b + " = ";    // If a=1  ==>   -x
                        else ecuacion = ecuacion + "+x)/" + b + " = [" + c + "+(" + solucionx + ")]/" + b + " = ";          // If a=-1 ==>   +x
                    }
                    else // IF a≠ +/-1  ==> aX
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "x)/" + b + " = [" + c;
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "\u00B7" + "(" + solucionx + ")]/" + b + " = ";
                    }
                } else { // Si el denominador es 1 no se ponen parentesis
                    ecuacion = ecuacion + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        if (a==1) ecuacion = ecuacion + "-x = " + c + "-(" + solucionx + ") = ";    // If a=1  ==>   -x
                        else ecuacion = ecuacion + "+x = " + c + "+(" + solucionx + ") = ";         // If a=-1 ==>   +x
                    }
                    else // IF a≠ +/-1  ==> aX
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "x = " + c;
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "\u00B7" + "(" + solucionx + ") = ";
                    }
                }
            }
            else    //  CASO : Si el Valor de C ES 0
            {
                // Si a=+/-1 no se antepone al signo a dicho valor
                if ((a==1)|(a==-1))
                {
                    if (a==1)
                    {
                        if (b!=1) ecuacion = ecuacion + "-x/" + b + " = -(" + solucionx + ")/" + b + " = ";  // -x/2     If a=1  ==>   -x
                        else ecuacion = ecuacion + "-x = -(" + solucionx + ") = ";                               //         If a=1 ==>    -x (b=1)
                    }
                    else    // If a=-1
                    {
                        if (b!=1) ecuacion = ecuacion + "x/" + b + " = (" + solucionx + ")/" + b + " = ";        // x/2     If a=-1  ==>   x
                        else ecuacion = ecuacion + "x = ";                                                  // x         If a=-1  ==>   x (b=1)
                    }
                }
                else    // IF a≠ +/-1  ==> aX
                {
                    if (b!=1) ecuacion = ecuacion + (-a) + "x/" + b + " = " + (-a) + "\u00B7" + "(" + solucionx + ")/" + b + " = ";   // a*x/2
                    else ecuacion = ecuacion + (-a) + "x = " + (-a) + "\u00B7" + "(" + solucionx + ") = ";                // a*x
                }
            }
        }
        else // || Expresion en y
        {
            if (c!=0)   //-  Caso si el Valor de C no es 0
            {
                if (b!=1) // // \\ Si denominador no es 1
                {
                    ecuacion = ecuacion + "(" + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        // If a=1  ==>   -y
                        if (a==1) ecuacion = ecuacion + "-y)/" + b + " = [" + c + "-(" + soluciony + ")]/" + b + " = ";
                        else ecuacion = ecuacion + "+y)/" + b + " = [" + c + "+(" + soluciony + ")]/" + b + " = ";          // If a=-1 ==>   +y
                    }
                    else // IF a≠ +/-1  ==> aY
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "y)/" + b + " = [" + c;
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "\u00B7" + "(" + soluciony + ")]/" + b + " = ";
                    }
                } else { // Si el denominador es 1 no se ponen parentesis
                    ecuacion = ecuacion + c; // Valor de C

                    // Si a=+/-1 no se antepone al signo a dicho valor
                    if ((a==1)|(a==-1))
                    {
                        // If a=1  ==>   -y
                        if (a==1) ecuacion = ecuacion + "-y = " + c + "-(" + soluciony + ") = ";
                        else ecuacion = ecuacion + "+y = " + c + "+(" + soluciony + ") = ";          // If a=-1 ==>   +y
                    }
                    else // IF a≠ +/-1  ==> aY
                    {
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "y = " + c;
                        if (a<0) ecuacion = ecuacion + "+";             // Signo positivo
                        ecuacion = ecuacion + (-a) + "\u00B7" + "(" + soluciony + ") = ";
                    }
                }
            }
            else    //  CASO : Si el Valor de C ES 0
            {
                // Si a=+/-1 no se antepone al signo a dicho valor
                if ((a==1)|(a==-1))
                {
                    if (a==1)
                    {
                        if (b!=1) ecuacion = ecuacion + "-y/" + b + " = -(" + soluciony + ")/" + b + " = ";  // -y/2     If a=1  ==>   -y
                        else ecuacion = ecuacion + "-y = -(" + soluciony + ") = ";                               //         If a=1 ==>    -y (b=1)
                    }
                    else    // If a=-1
                    {
                        if (b!=1) ecuacion = ecuacion + "y/" + b + " = (" + soluciony + ")/" + b + " = ";        // y/2     If a=-1  ==>   y
                        else ecuacion = ecuacion + "y = ";                                                  // y         If a=-1  ==>   y (b=1)
                    }
                }
                else    // IF a≠ +/-1  ==> aY
                {
                    if (b!=1) ecuacion = ecuacion + (-a) + "y/" + b + " = " + (-a) + "\u00B7" + "(" + soluciony + ")/" + b + " = ";   // a*y/2
                    else ecuacion = ecuacion + (-a) + "y = " + (-a) + "\u00B7" + "(" + soluciony + ") = ";                // a*y
                }
            }
        }

        return ecuacion;
    }


    /*  FUNCION PRINCIPAL DEL METODO DE SUSTITUCION
       Genera una cadena de texto con la sustitucion de la incognita despejada en la otra ecuacion,
       la ecuacion resultante operada y su resolucion.
       Recibe : Despeje (0 = x - 1 = y)
       ecuacion2 : la otra ecuacion en forma de texto
       a, b, c coeficientes de la primera ecuación
       d, e, f coeficientes de la segunda ecuación
       Devuelve : La resolucion completa en una cadena de texto
   */
    //-------------------------------------------------------------------------------------------
    public String SustituiryOperar(int Despeje, String ecuacion2, int a, int b, int c, int d, int e, int f)
    {
        String ecuacion = "";
        String ecuaciondespejada = ecuacion2;
        String valordespejado;

        //-----------------------------  I)
        //-  COMPROBACIÓN DEL TIPO DE ECUACION QUE TENEMOS Y SI SE DESPEJA X o Y
        //-----------------------------------------------------------------------
       if (Despeje==X) // // \\ Si se va a despejar x  ( ECUACION = x )
        {
            // Coefficients are passed as (b, a) so the first equation ax+by=c is solved for x: b
            // becomes the moved term and a the denominator.
            valordespejado = Despejar(X,b,a,c);

            //-------------------------------------------   I) RESOLUCIONES SUSTITUCION
            if ((c!=0)&&(d!=1))
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("x", "\u00B7" + "[" + valordespejado + "]");
            else
            if (d!=1)
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("x", "\u00B7" + "(" + valordespejado + ")");
            else
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("x", "(" + valordespejado + ")");

            ecuacion = ecuacion + "\n\n" + context.getString(R.string.paso) + " 3: " + context.getString(R.string.resolverpaso) + "\n" + context.getString(R.string.resolverecuacionsustitucion);

            // Si d distinto de 1 se muestra la ecuacion con el coeficiente d ya multiplicado
            int ini=0;
            if (d!=1){
                // The expression is rebuilt with d already multiplied in, so d*b and d*c appear as
                // the moved term and constant over denominator a.
                valordespejado = Despejar(X,(d*b),a,(d*c));
                // The text is cut from the first "x" onward so the d coefficient in front is
                // dropped and replaced by the multiplied expression; if no x is present indexOf
                // gives -1 and substring throws.
                ini = ecuaciondespejada.indexOf("x");           // "ini" Guarda el primer indice de la x
                ecuaciondespejada = ecuaciondespejada.substring(ini);    // Parte de la ecuacion desde la x
                ecuaciondespejada = ecuaciondespejada.replaceAll("x",valordespejado);

                ecuacion = ecuacion + ecuaciondespejada;
            }

            if (a!=1)   //-  Caso si el Valor de a NO es 1 hay denominadores para quitar
            {

                // Passing 1 as denominator prints the numerator alone, which is the form left
                // after multiplying both sides by a.
                valordespejado = Despejar(X,(d*b),1,(d*c));  // Terminos multiplicados por a, sin denominador

                if (d != 1) ecuacion = ecuacion + "  ⇒  ";     // Si d!=1 se añade una flecha al inicio
                ecuacion = ecuacion + "(";                                  // Parentesis INICIO
                ecuacion = ecuacion + valordespejado;
                if ((a * e) == 1) ecuacion = ecuacion + "+y";
                else if ((a * e) == -1) ecuacion = ecuacion + "-y";
                else if ((a * e) > 0) ecuacion = ecuacion + "+" + a * e + "y";
                else ecuacion = ecuacion + a * e + "y";
                // a*f is the right side multiplied by a to clear the denominator; e.g. a=2, f=3
                // shows "6/2" then "= 6".
                ecuacion = ecuacion + ")/" + a + " = " + a * f + "/" + a + context.getString(R.string.quitardenominadores);          // Parentesis FIN

                ecuacion = ecuacion + valordespejado;
                if ((a * e) == 1) ecuacion = ecuacion + "+y";
                else if ((a * e) == -1) ecuacion = ecuacion + "-y";
                else if ((a * e) > 0) ecuacion = ecuacion + "+" + a * e + "y";
                else ecuacion = ecuacion + a * e + "y";
                ecuacion = ecuacion + " = " + a * f;

            }
            // ----------------------------------- RESOLVER ECUACION -------------------------------- //
            ecuacion = ecuacion + context.getString(R.string.resolverecuacion);

            // The sign is flipped because -d*b is the real coefficient of y after substitution
            // into d*x.
            if ((d*b)==1) ecuacion = ecuacion + "-y";
            else if ((d*b)==-1) ecuacion = ecuacion + "y";
            else ecuacion = ecuacion + (-(d*b)) + "y";

            if ((a*e)==1) ecuacion = ecuacion + "+y";
            else if ((a*e)==-1) ecuacion = ecuacion + "-y";
            else if ((a*e)>0) ecuacion = ecuacion + "+" + a*e + "y";
            else ecuacion = ecuacion + a*e + "y";

            ecuacion = ecuacion + " = " + a*f;

            if(c!=0)
            {
                if(d*c<0){
                    ecuacion = ecuacion + "+";
                }
                // The constant d*c moves to the right side with its sign flipped; the "+" is only
                // needed when the flipped value is positive.
                ecuacion = ecuacion + -(d*c);
            }


            ecuacion = ecuacion + "  ⇒  ";

            // Derived from substituting x=(c-by)/a into dx+ey=f and multiplying by a: (ae-db)y =
            // af-dc. E.g. 2x+y=5, x+3y=10: denominador=6-1=5, numerador=20-5=15, y=3.
            numerador = a * f - d * c;
            denominador = (-d * b) + (a * e);

            // Caso "0 = b" : sistema incompatible o indeterminado
            if (denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;

                if (numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else {
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);
                    imposible = 2;
                }

            } else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "y = " + numerador;       // añadimos el resultado al texto
                soluciony = Integer.toString(numerador);    // Guardar SOLUCION
            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-y" + " = "; // Si denominador=-1 se pone -y
                else ecuacion = ecuacion + denominador + "y" + " = ";
                ecuacion = ecuacion + numerador + "  ⇒  y = ";
                // denominador is never 0 here, so SimplificarResultado never returns null; the
                // stored text is always the reduced fraction or whole number.
                setsoluciony(SimplificarResultado(getnumerador(), getdenominador()));      // Simplifica la solucion si se puede
                ecuacion = ecuacion + getsoluciony();

            }

        }
        else // || Si se va a despejar y ( ECUACION = y )
        {
            // Arguments (b, a) with Despeje=1 isolate y from the first equation: a is the moved x
            // coefficient and b the denominator.
            valordespejado = Despejar(Y,b,a,c);

            //-------------------------------------------   I) RESOLUCIONES SUSTITUCION
            if ((c!=0)&&(d!=1))
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("y", "\u00B7" + "[" + valordespejado + "]");
            else
            if (d!=1)
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("y", "\u00B7" + "(" + valordespejado + ")");
            else
                ecuacion = ecuacion + ecuaciondespejada.replaceAll("y", "(" + valordespejado + ")");

            ecuacion = ecuacion + "\n\n" + context.getString(R.string.paso) + " 3: " + context.getString(R.string.resolverpaso) + "\n" + context.getString(R.string.resolverecuacionsustitucion);

            // Si d distinto de 1 se muestra la ecuacion con el coeficiente d ya multiplicado
            if (d!=1) {
                valordespejado = Despejar(Y,(d * b), a, (d * c));

                // When d is -1, the literal "-y" in ecuacion2 is replaced, and the sign is kept by
                // prefixing "+".
                if (d==-1){
                    // Si d=-1 hay que sustituir el "-y" por "+(valordespejado)"
                    ecuaciondespejada = ecuacion2.replaceAll("-y","+" + valordespejado);
                }else{
                    if (d>0){
                        // The replacement looks for the text "dy" as CalcularEcuacion would print
                        // it; for a negative d the minus is part of the matched text and is
                        // restored with "+".
                        String de =  d+ "y";
                        ecuaciondespejada = ecuacion2.replaceAll( de,valordespejado);
                    }else{
                        String de =  d+ "y";
                        ecuaciondespejada = ecuacion2.replaceAll( de,"+" + valordespejado);
                    }

                }

                ecuacion = ecuacion + ecuaciondespejada;
            }

            if (a!=1) {   //-  Caso si el Valor de a NO es 1 hay denominadores para quitar

                valordespejado = Despejar(Y,(d*b),1,(d*c));  // Terminos multiplicados por a, sin denominador
                if (d!=1) ecuacion = ecuacion + "  ⇒  ";

                ecuacion = ecuacion + "(";                              // Parentesis INICIO

                // Here a is the denominator of y, so e*a is the x coefficient after clearing it.
                if ((e*a)==1) ecuacion = ecuacion + "x";
                else if ((e*a)==-1) ecuacion = ecuacion + "-x";
                else ecuacion = ecuacion + (e*a)+"x";

                if (!valordespejado.startsWith("-")) ecuacion = ecuacion + "+" ;


                ecuacion = ecuacion + valordespejado;

                ecuacion = ecuacion + ")/" + a + " = " + a*f + "/" + a + context.getString(R.string.quitardenominadores);         // Parentesis FIN


                if ((e*a)==1) ecuacion = ecuacion + "x";
                else if ((e*a)==-1) ecuacion = ecuacion + "-x";
                else ecuacion = ecuacion + (e*a)+"x";

                if (!valordespejado.startsWith("-")) ecuacion = ecuacion + "+" ;

                ecuacion = ecuacion + valordespejado;

                ecuacion = ecuacion + " = " + a*f;

            }

            // ----------------------------------- RESOLVER ECUACION -------------------------------- //
            ecuacion = ecuacion + context.getString(R.string.resolverecuacion);

            if ((e*a)==1) ecuacion = ecuacion + "x";
            else  if ((e*a)==-1) ecuacion = ecuacion + "-x";
            else  ecuacion = ecuacion + (e*a) + "x";

             if (c!=0){
                 if(d*c>0)
                     ecuacion = ecuacion + "+";
                ecuacion = ecuacion + (d*c);
            }

            // b*d is subtracted because the substituted y term is moved to the left with its sign
            // flipped.
            if ((b*d)==1) ecuacion = ecuacion + "-x";
            else if ((b*d)==-1) ecuacion = ecuacion + "+x";
            else if ((b*d)<0) ecuacion = ecuacion + "+" + (-(b*d)) + "x";
            else ecuacion = ecuacion + (-(b*d)) + "x";                           // Tener cuidado con signo menos

            ecuacion = ecuacion + " = " + a*f;

            ecuacion = ecuacion + "  ⇒  ";

            // Same formula as the x branch, with roles swapped: (ae-db)x = af-dc once the first
            // equation is solved for y with b as denominator.
            numerador = a * f - d * c;
            denominador = (-d * b) + (a * e);

            // Caso "0 = b" : sistema incompatible o indeterminado
            if (denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;

                if(numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else {
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);
                    imposible = 2;
                }

            } else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "x = " + numerador;       // añadimos el resultado al texto
                solucionx = Integer.toString(numerador);    // Guardar SOLUCION
            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-x" + " = "; // Si denominador=-1 se pone -x
                else ecuacion = ecuacion + denominador + "x" + " = ";
                ecuacion = ecuacion + numerador + "  ⇒  x = ";
                setsolucionx(SimplificarResultado(getnumerador(), getdenominador()));      // Simplifica la solucion si se puede
                ecuacion = ecuacion + getsolucionx();
            }
        }

        return ecuacion;
    }

    //  FUNCION PRINCIPAL DEL METODO DE IGUALACION
    //-------------------------------------------------------------------------------------------
    public String IgualaryOperar(int Despeje, int a, int b, int c, int d, int e, int f)
    {
        String ecuacion = "";
        int mcm, coey, coex;

        //-----------------------------  I)
        //-  COMPROBACIÓN DEL TIPO DE ECUACION QUE TENEMOS Y SI SE DESPEJA X o Y
        //-----------------------------------------------------------------------
        if (Despeje==X) // // \\ Si se va a despejar x  ( ECUACION = x )
        {
            // Calcular el mcm de los denominadores a y d
            mcm = Calcularmcm(Math.abs(a),Math.abs(d));

            // Coeficiente para el lado izquierdo
            // COEFICIENTE = MCM / DENOMINADOR
            coex = mcm/a;

            // Coeficiente para el lado derecho
            // COEFICIENTE = MCM / DENOMINADOR
            coey = mcm/d;

            ecuacion += context.getString(R.string.multiplicarladoizquierdo) + " " + coex + " " + context.getString(R.string.multiplicarladoderecho) + " " + coey + ":\n\t";
            ecuacion += coex;
            // With a=1 the factor is 1 and no dot is printed; brackets are needed when c!=0
            // because Despejar already adds parentheses.
            if((c==0)||(a==1)){
                if (a==1)
                    ecuacion = ecuacion +  "(" +Despejar(X,b,mcm,c) + ") = ";
                else
                    ecuacion = ecuacion + "\u00B7" + "(" + Despejar(X,b,mcm,c) + ") = ";
            }else
                ecuacion = ecuacion + "\u00B7" + "[" + Despejar(X,b,mcm,c) + "] = ";

            // Para la siguiente ecuacion es similar
            ecuacion = ecuacion + coey;
            if((f==0)||(d==1)){
                if (d==1)
                    ecuacion = ecuacion +  "(" +Despejar(X,e,mcm,f) + ")";
                else
                    ecuacion = ecuacion + "\u00B7" + "(" + Despejar(X,e,mcm,f) + ")";
            }else
                ecuacion = ecuacion + "\u00B7" + "[" + Despejar(X,e,mcm,f) + "]";

            ecuacion = ecuacion + context.getString(R.string.quedar);

            // AÑADIR LOS NUEVOS TERMINOS DE LA ECUACION
            ecuacion = ecuacion + Despejar(X,(coex*b),mcm,(coex*c))  +  " = " + Despejar(X,(coey*e),mcm,(coey*f));

            ecuacion = ecuacion + context.getString(R.string.quitardenominadores);

            // AÑADIR LOS NUEVOS TERMINOS DE LA ECUACION
            ecuacion = ecuacion + Despejar(X,(coex*b),1,(coex*c))  +  " = " + Despejar(X,(coey*e),1,(coey*f));

            ecuacion = ecuacion + "  ⇒  ";

            // RESOLVER ECUACION
            if (coex*b==-1) ecuacion = ecuacion + "+y";
            else if (coex*b==1) ecuacion = ecuacion + "-y";
            else if (coex*b < 0) ecuacion = ecuacion + "+" + (-coex*b) + "y";
            else ecuacion = ecuacion + (-(coex*b)) + "y";

            if (coey*e==1) ecuacion = ecuacion + "+y";
            else if (coey*e==-1) ecuacion = ecuacion + "-y";
            else if (coey*e>0) ecuacion = ecuacion + "+" + coey*e + "y";
            else ecuacion = ecuacion + (coey*e) + "y";

            ecuacion = ecuacion + " = ";
            ecuacion = ecuacion + coey*f;

            if (c!=0){
                if (coex*c<0) ecuacion = ecuacion + "+";
                ecuacion = ecuacion + (-(coex*c));
            }

            ecuacion = ecuacion + "  ⇒  ";

            // After equating both isolated expressions and clearing mcm: (coey*e - coex*b)y =
            // coey*f - coex*c.
            numerador = (coey * f) - (coex * c);
            denominador = (-coex * b) + (coey * e);

            // Caso "0 = b" : sistema incompatible o indeterminado
            if (denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;

                // imposible is set to 2 first and overwritten with 1 only when numerador is
                // non-zero; the result matches the other branches.
                imposible = 2;
                if(numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);

            } else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "y = " + numerador;       // añadimos el resultado al texto
                soluciony = Integer.toString(numerador);    // Guardar SOLUCION
            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-y" + " = "; // Si denominador=-1 se pone -y
                else ecuacion = ecuacion + denominador + "y" + " = ";
                ecuacion = ecuacion + numerador + "  ⇒  y = ";
                setsoluciony(SimplificarResultado(numerador, denominador));      // Simplifica la solucion si se puede
                ecuacion = ecuacion + getsoluciony();

            }

        }
        else // || Si se va a despejar y ( ECUACION = y )
        {
            // Calcular el mcm de los denominadores a y d
            mcm = Calcularmcm(Math.abs(a),Math.abs(d));

            // Coeficiente para el lado izquierdo
            // COEFICIENTE = MCM / DENOMINADOR
            coex = mcm/a;

            // Coeficiente para el lado derecho
            // COEFICIENTE = MCM / DENOMINADOR
            coey = mcm/d;

            ecuacion += context.getString(R.string.multiplicarladoizquierdo) + " " + coex + " " + context.getString(R.string.multiplicarladoderecho) + " " + coey + ":\n\t";
            ecuacion += coex;
            if((c==0)||(a==1)){
                if (a==1)
                    ecuacion = ecuacion +  "(" +Despejar(Y,b,mcm,c) + ") = ";
                else
                    ecuacion = ecuacion + "\u00B7" + "(" + Despejar(Y,b,mcm,c) + ") = ";
            }else
                ecuacion = ecuacion + "\u00B7" + "[" + Despejar(Y,b,mcm,c) + "] = ";

            // Para la siguiente ecuacion es similar
            ecuacion = ecuacion + coey;
            if((f==0)||(d==1)){
                if (d==1)
                    ecuacion = ecuacion +  "(" +Despejar(Y,e,mcm,f) + ")";
                else
                    ecuacion = ecuacion + "\u00B7" + "(" + Despejar(Y,e,mcm,f) + ")";
            }else
                ecuacion = ecuacion + "\u00B7" + "[" + Despejar(Y,e,mcm,f) + "]";

            ecuacion = ecuacion + context.getString(R.string.quedar);

            // AÑADIR LOS NUEVOS TERMINOS DE LA ECUACION
            ecuacion = ecuacion + Despejar(Y,(coex*b),mcm,(coex*c))  +  " = " + Despejar(Y,(coey*e),mcm,(coey*f));

            ecuacion = ecuacion + context.getString(R.string.quitardenominadores);

            // AÑADIR LOS NUEVOS TERMINOS DE LA ECUACION
            ecuacion = ecuacion + Despejar(Y,(coex*b),1,(coex*c))  +  " = " + Despejar(Y,(coey*e),1,(coey*f));

            ecuacion = ecuacion + "  ⇒  ";

            // RESOLVER ECUACION
            if (coex*b==-1) ecuacion = ecuacion + "+x";
            else if (coex*b==1) ecuacion = ecuacion + "-x";
             else if (coex*b < 0) ecuacion = ecuacion + "+" + (-coex*b) + "x";
            else ecuacion = ecuacion + (-(coex*b)) + "x";

            if (coey*e==1) ecuacion = ecuacion + "+x";
            else if (coey*e==-1) ecuacion = ecuacion + "-x";
            else if (coey*e>0) ecuacion = ecuacion + "+" + coey*e + "x";
            else ecuacion = ecuacion + (coey*e) + "x";

            ecuacion = ecuacion + " = ";
            ecuacion = ecuacion + coey*f;

            if (c!=0){
                if (coex*c<0) ecuacion = ecuacion + "+";
                ecuacion = ecuacion + (-(coex*c));
            }

            ecuacion = ecuacion + "  ⇒  ";

            numerador = (coey * f) - (coex * c);
            denominador = (-coex * b) + (coey * e);

            // Caso "0 = b" : sistema incompatible o indeterminado
            if (denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;

                if(numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else{
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);
                    imposible = 2;
                }
            } else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "x = " + numerador;       // añadimos el resultado al texto
                solucionx = Integer.toString(numerador);    // Guardar SOLUCION
            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-x" + " = "; // Si denominador=-1 se pone -x
                else ecuacion = ecuacion + denominador + "x" + " = ";
                ecuacion = ecuacion + numerador + "  ⇒  x = ";
                setsolucionx(SimplificarResultado(numerador, denominador));      // Simplifica la solucion si se puede
                ecuacion = ecuacion + getsolucionx();
                }

        }

        return ecuacion;
    }


    // ---------------------------------------------------------------------------------------------

    //  FUNCION PRINCIPAL DEL METODO DE REDUCCION
    //-------------------------------------------------------------------------------------------
    public String ReduciryOperar(int Despeje, int a, int b, int c, int d, int e, int f)
    {
        String ecuacion = "";
        String pruebaDespejar;

        // Calcular el mcm de a y d
        int mcm = Calcularmcm(Math.abs(a),Math.abs(d));
        ecuacion = ecuacion + context.getString(R.string.calcularmcm) + " " + Math.abs(a) + " " + context.getString(R.string.y) + " " + Math.abs(d) + ":";
        ecuacion = ecuacion + "\n\t" + "mcm(" + Math.abs(a) + "," + Math.abs(d) + ")" + " = " + mcm + "\n";

        // Calcular el coeficiente para multiplicar cada ecuacion con su signo
        // COEFICIENTE = MCM / COEFICIENTE
        int coex,coey;

        // Para cambiar los signos
        if(a*d>0) // Si a*d es mayor que 0 el coeficiente de la primera ecuacion es negativo
            coex = -Math.abs(mcm/a);

        else  coex = Math.abs(mcm/a);

        coey = Math.abs(mcm/d);

        ecuacion = ecuacion + context.getString(R.string.multiplicarladoizquierdo) + " " + coex + " " + context.getString(R.string.multiplicarladoderecho) + " " + coey + ":\n\t";
        // Uses the stored ecuacion1 and ecuacion2 texts, which must be set first; otherwise "null"
        // is printed.
        ecuacion = ecuacion + coex + "\u00B7" + "(" + ecuacion1 + ")" + "\n\t";
        ecuacion = ecuacion + coey + "\u00B7" + "(" + ecuacion2 + ")";
        ecuacion = ecuacion + context.getString(R.string.quedar);

        if (Despeje==X) // // \\ Se elimina x y se resuelve y
        {

            pruebaDespejar = CalcularEcuacion((coex*a),(coex*b),(coex*c));
            ecuacion = ecuacion + pruebaDespejar + "\n\t";

            pruebaDespejar = CalcularEcuacion((coey*d),(coey*e),(coey*f));
            ecuacion = ecuacion + pruebaDespejar;

            ecuacion = ecuacion + "\n\n" + context.getString(R.string.paso) + " 2: " + context.getString(R.string.sumarpaso) + "\n" + context.getString(R.string.sumarecuaciones) + " \"x\":\n\t" + "    ";
            pruebaDespejar = CalcularEcuacion((coex*a),(coex*b),(coex*c));
            ecuacion = ecuacion + pruebaDespejar + "\n\t+   ";

            pruebaDespejar = CalcularEcuacion((coey*d),(coey*e),(coey*f));
            ecuacion = ecuacion + pruebaDespejar + "\n\t -------------------\n\t";
            // After adding, x cancels and (coex*b+coey*e)y = coex*c+coey*f.
            numerador= (coex*c) + (coey*f);
            denominador= (coex*b) + (coey*e);

            ecuacion =ecuacion + "      ";

            if(denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;
                if(numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else {
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);
                    imposible = 2;
                }
            }else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "y = " + numerador;       // añadimos el resultado al texto
                soluciony = ("" + numerador);    // Guardar SOLUCION


            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-y" + " = " + numerador + "  ⇒  "; // Si denominador=-1 se pone -y
                else ecuacion = ecuacion + denominador + "y" + " = " + numerador + "  ⇒  ";
                ecuacion = ecuacion + "y = ";
                // Calcula y simplifica la solucion si se puede
                ecuacion = ecuacion + ResolverEcuacionSolo(Y, numerador, denominador);
            }
        }
        else // // \\ Se elimina y y se resuelve x
        {
            // The coefficient order is swapped so CalcularEcuacion prints the y term first, but
            // coex was still chosen to cancel a; this branch adds equations using the same
            // multipliers.
            pruebaDespejar = CalcularEcuacion((coex*b),(coex*a),(coex*c));
            ecuacion = ecuacion + pruebaDespejar + "\n\t";

            pruebaDespejar = CalcularEcuacion((coey*e),(coey*d),(coey*f));
            ecuacion = ecuacion + pruebaDespejar + "\n";

            ecuacion = ecuacion + "\n\n" + context.getString(R.string.paso) + " 2: " + context.getString(R.string.sumarpaso) + "\n" + context.getString(R.string.sumarecuaciones) + " \"y\":\n\t" + "    ";
            pruebaDespejar = CalcularEcuacion((coex*b),(coex*a),(coex*c));
            ecuacion = ecuacion + pruebaDespejar + "\n\t+   ";

            pruebaDespejar = CalcularEcuacion((coey*e),(coey*d),(coey*f));

            ecuacion = ecuacion + pruebaDespejar + "\n\t -------------------\n\t";

            numerador = (coex*c) + (coey*f);
            denominador = (coex*b) + (coey*e) ;

            ecuacion = ecuacion + "      ";

            if(denominador == 0){
                ecuacion = ecuacion + "0 = " + numerador;
                if(numerador != 0){
                    ecuacion = ecuacion + context.getString(R.string.sistemasinsolucion);
                    imposible = 1;
                }else {
                    ecuacion = ecuacion + context.getString(R.string.sistemaci);
                    imposible = 2;
                }
            }else if (denominador==1)  // La solucion es directamente el numerador
            {
                ecuacion = ecuacion + "x = " + numerador;       // añadimos el resultado al texto
                solucionx = "" + numerador;    // Guardar SOLUCION
            }
            else    //  La solucion es una fraccion
            {
                if (denominador ==-1) ecuacion = ecuacion + "-x" + " = " + numerador + "  ⇒  "; // Si denominador=-1 se pone -x
                else ecuacion = ecuacion + denominador + "x" + " = " + numerador + "  ⇒  ";
                ecuacion = ecuacion + "x = ";
                // Calcula y simplifica la solucion si se puede
                ecuacion = ecuacion + ResolverEcuacionSolo(X, numerador, denominador);

            }

        }

        return  ecuacion;
    }



    // Genera una cadena de texto que contiene la ecucion despejada para ax+by=c SIMPLIFICADA ( y=#### ó x=#### )
    // Recibe : a, b, c coeficientes de la ecuación
    // Devuelve : La Ecuación Despejada
    //-------------------------------------------------------------------------------------------
    public String DespejarEcuacionSimplificada(int a, int b,int c)
    {
        String ecuacion = null;

        int simplificar = 0;
        int i;

        //---------------------------------
        // Si b no es 0 se despeja "y"
        // ej... -8y = x-5 => (x-5)/-8
        if(b!=0){
            if ((a!=0)&&(c!=0)){
                // Comprobar si se puede simplificar y de que tipo de resultado
                // ------------------------------------------------------------
                if (b>0) // DENOMINADOR POSITIVO : DECREMENTAR hasta el 1
                {
                    // Same gcd search as SimplificarResultado but over three values, so all of b,
                    // a and c must share the divisor; i=1 always matches when b>0.
                    for (i=b; i>=1; i--)
                    {
                        if (((b%i)==0)&((a%i)==0)&((c%i)==0))
                        {
                            simplificar = 1;     // Indica si es posible simplificar
                            break;             // Detiene la busqueda por el primer valor i
                        }
                    }
                }
                else // DENOMINADOR NEGATIVO : INCREMENTAR hasta el -1
                {
                    for (i=b; i<=-1; i++)
                    {
                        if (((b%i)==0)&((a%i)==0)&((c%i)==0))
                        {
                            simplificar = 1;     // Indica si es posible simplificar
                            break;             // Detiene la busqueda por el primer valor i
                        }
                    }
                }

                if (simplificar==1){
                    // When i equals b every term divides by b, so no denominator is left; e.g.
                    // 2x+2y=8 gives i=2 and "y = 4-x".
                    if (i==b){    // <--- Se divide todo entre b, sin denominador
                        if (a==b)
                            ecuacion = "y = " + (c/b) + "-x";
                        else if (a==-b)
                            ecuacion = "y = " + (c/b) + "+x";

                        // CASO: coeficiente de x negativo
                        else if ((a/b)<0)
                        ecuacion = "y = " + (c/b) + "+" + (-(a/b)) + "x" ;
                       else
                        ecuacion = "y = " + (c/b) + (-(a/b)) + "x" ;
                    }
                    else   // <--- La solucion es una fraccion reducida
                    {
                        if (a==i)
                            ecuacion = "y = (" + (c/i) + "-x)/" + (b/i);
                        else if (a==-i)
                            ecuacion = "y = (" + (c/i) + "+x)/" + (b/i);

                        // CASO: coeficiente de x negativo
                        else if ((a/i)<0)
                            ecuacion = "y = (" + (c/i) + "+" + (-(a/i)) + "x)/" + (b/i) ;
                        else
                            ecuacion = "y = (" + (c/i) + (-(a/i)) + "x)/" + (b/i) ;
                    }
                }
                else    // <--- Solucion Sin poder Simplificar
                {
                    // This branch only runs for negative b with no common divisor, since positive
                    // b always matches at i=1.
                    if (a==-1)
                        ecuacion = "y = " + c + "+x/" + b;
                    else if (a==1)
                        ecuacion = "y = " + c + "-x/" + b;

                    // CASO: coeficiente de x negativo
                    else if (a<0)
                        ecuacion = "y = (" + c + "+" + (-a) + "x)/" + b;
                    else
                       ecuacion = "y = (" + c + (-a) + "x)/" + b;
                }
            } else
                if ((a!=0)&&(c==0)){
                    // Comprobar si se puede simplificar y de que tipo de resultado
                    // ------------------------------------------------------------
                    if (b>0) // DENOMINADOR POSITIVO : DECREMENTAR hasta el 1
                    {
                        for (i=b; i>=1; i--)
                        {
                            if (((b%i)==0)&((a%i)==0))
                            {
                                simplificar = 1;     // Indica si es posible simplificar
                                break;             // Detiene la busqueda por el primer valor i
                            }
                        }
                    }
                    else // DENOMINADOR NEGATIVO : INCREMENTAR hasta el -1
                    {
                        for (i=b; i<=-1; i++)
                        {
                            if (((b%i)==0)&((a%i)==0))
                            {
                                simplificar = 1;     // Indica si es posible simplificar
                                break;             // Detiene la busqueda por el primer valor i
                            }
                        }
                    }

                    if (simplificar==1){
                        if (i==b){    // <--- Se divide todo entre b, sin denominador
                            if (a==b)
                                ecuacion = "y = -x";
                            else if (a==-b)
                                ecuacion = "y = x";

                                // CASO: coeficiente de x negativo
                            else if ((a/b)<0)
                                ecuacion = "y = " + (-(a/b)) + "x" ;
                            else
                                ecuacion = "y = " + (-(a/b)) + "x" ;
                        }
                        else   // <--- La solucion es una fraccion reducida
                        {
                            if (a==i)
                                ecuacion = "y = -x/" + (b/i);
                            else if (a==-i)
                                ecuacion = "y = x/" + (b/i);

                                // CASO: coeficiente de x negativo
                            else if ((a/i)<0)
                                ecuacion = "y = " + (-(a/i)) + "x/" + (b/i) ;
                            else
                                ecuacion = "y = " + (-(a/i)) + "x/" + (b/i) ;
                        }
                    }
                    else    // <--- Solucion Sin poder Simplificar
                    {
                        if (a==-1)
                            ecuacion = "y = x/" + b;
                        else if (a==1)
                            ecuacion = "y = -x/" + b;

                        // CASO: coeficiente de x negativo
                        else if (a<0)
                            ecuacion = "y = " + (-a) + "x/" + b;
                        else
                            ecuacion = "y = " + (-a) + "x/" + b;
                    }
                }else
                    if ((a==0)&&(c!=0))
                    {
                        // Comprobar si se puede simplificar y de que tipo de resultado
                        // ------------------------------------------------------------
                        if (b>0) // DENOMINADOR POSITIVO : DECREMENTAR hasta el 1
                        {
                            for (i=b; i>=1; i--)
                            {
                                if (((b%i)==0)&((c%i)==0))
                                {
                                    simplificar = 1;     // Indica si es posible simplificar
                                    break;             // Detiene la busqueda por el primer valor i
                                }
                            }
                        }
                        else // DENOMINADOR NEGATIVO : INCREMENTAR hasta el -1
                        {
                            for (i=b; i<=-1; i++)
                            {
                                if (((b%i)==0)&((c%i)==0))
                                {
                                    simplificar = 1;     // Indica si es posible simplificar
                                    break;             // Detiene la busqueda por el primer valor i
                                }
                            }
                        }

                        if (simplificar==1)
                        {
                            if (i==b)
                                ecuacion = "y = " + (c / b);        // <-- Resultado entero
                            else
                                ecuacion = "y = " + (c / i) + "/" + (b / i);  // <-- La solucion es una fraccion reducida
                        }
                        else
                        {
                            ecuacion = "y = " + c + "/" + b;    // <-- No se puede simplificar la solucion
                        }
                    }else
                        if ((a==0)&&(c==0)){
                            ecuacion = "y = 0";
                        }

        }else{
            // Si b es 0 se despeja "x"
            if(c!=0){
                // Comprobar si se puede simplificar y de que tipo de resultado
                // ------------------------------------------------------------
                if (a>0)
                {
                    // b=0 means the equation is ax=c, so x is solved with a as divisor; a=0 with
                    // b=0 skips both loops and prints "x = c/0".
                    for (i=a; i>=1; i--)
                    {
                        if (((a%i)==0)&((c%i)==0))
                        {
                            simplificar = 1;     // Indica si es posible simplificar
                            break;             // Detiene la busqueda por el primer valor i
                        }
                    }
                }
                else
                {
                    for (i=a; i<=-1; i++)
                    {
                        if (((a%i)==0)&((c%i)==0))
                        {
                            simplificar = 1;     // Indica si es posible simplificar
                            break;             // Detiene la busqueda por el primer valor i
                        }
                    }
                }

                if (simplificar==1){
                   if (i==a){    // <--- Resultado entero
                       ecuacion = "x = " + (c/a);
                   }else    // <--- La solucion es una fraccion reducida
                            ecuacion = "x = " + (c/i) + "/" + (a/i);

                }else
                        ecuacion = "x = " + c  + "/" + a; //  Solucion sin poder simplificar
            }
            else
                ecuacion = "x = 0";
        }

        return ecuacion;
    }

    // Calcula el minimo comun multiplo de dos numeros
    public int Calcularmcm(int na,int nb)
    {
        int numero=na;
        int base=nb;
        int mcm;

        if(nb > na){
            numero=nb;
            base=na;
        }

        // Se prueba desde el mayor hasta encontrar un multiplo de ambos
        for (mcm=numero;(mcm%numero)!=0||(mcm%base)!=0;mcm++){}

        return mcm;
    }


    // Genera una cadena de texto con las soluciones de un SISTEMA COMPATIBLE DETERMINADO
    // Devuelve : Las soluciones de x e y
    //-------------------------------------------------------------------------------------------
    public String SistemaCD()
    {
        String cad="";

        cad = context.getString(R.string.sistemaresuelto);
        cad = cad + "x = " + solucionx;     // Añade a la cadena el Valor de X
        // Both solucionx and soluciony must have been set by earlier steps.
        cad = cad +  "\n\t" + "y = " + soluciony + "\n";    // Añade a la cadena el Valor de y

        return cad;
    }


    // Genera una cadena de texto con la solucion de un SISTEMA COMPATIBLE INDETERMINADO
    // Recibe : varresuelta, la incognita que tiene valor ("x"; en otro caso se usa la y)
    // Devuelve : Las soluciones, con la otra incognita como parametro t
    //-------------------------------------------------------------------------------------------
    public String SistemaCI(String varresuelta)
    {
        String cad="";

        cad = context.getString(R.string.sistemaresuelto);

        if (varresuelta.equals("x")){
            cad = cad + "x = " + solucionx;
            cad = cad +  "\n\t" + "y = t, t\u2208\u211D\n";
        }
        else{
            cad = cad + "x = t, t\u2208\u211D";
            cad = cad +  "\n\t" + "y = " + soluciony + "\n";
        }

        return cad;
    }


    public void setecuacion1(String ec1){ ecuacion1 = ec1;}     // Setear el valor de la ecuacion 1

    public String getecuacion1(){return ecuacion1;}

    public void setecuacion2(String ec2){ ecuacion2 = ec2;}     // Setear el valor de la ecuacion 2

    public String getecuacion2(){return ecuacion2;}


    public void setsolucionx(String  xx){ // Setear el valor de la solucion de la x
        solucionx = xx;
    }
    public String getsolucionx(){ return solucionx;} // Get SolucionX

    public void setsoluciony(String  yy){ // Setear el valor de la solucion de la y
        soluciony = yy;
    }
    public String getsoluciony(){ return soluciony;} // Get SolucionY


    public void setnumerador(int num){ // Setear el valor del numerador de la solucion de la x o de la y
        numerador = num;
    }
    public int getnumerador(){ return numerador;} // Get Numerador


    public void setdenominador(int den){ // Setear el valor del denominador
        denominador = den;
    }
    public int getdenominador(){ return denominador;} // Get Denominador

    public void setimposible(int imp) { imposible = imp; } // Setear el estado de sistema sin solucion o indeterminado

    public int getimposible(){ return imposible;} // Get Imposible


}
