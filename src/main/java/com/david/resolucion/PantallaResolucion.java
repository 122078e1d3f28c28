/*
 * Shows, on one Android screen, a step-by-step solution of a system of two linear equations a·x +
 * b·y = c, whose six integer coefficients arrive as intent extras. The solving is done by the
 * Sustitucion, Igualacion or Reduccion routine, or by direct solving when any x or y coefficient
 * is zero. Each routine is a switch over a step number that builds explanation text in the shared
 * field metodo, and the arithmetic and formatting are left to a Funciones object. In animated mode
 * a Timer types metodo one character every 100 ms and then advances paso to the next step.
 * Otherwise a single call falls through every case and sets the whole text at once.
 */
package com.david.resolucion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import com.david.ajustes.Ajustes;
import com.david.principal.R;
import com.david.representacion.PantallaGrafica;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Works as a small state machine. The field paso holds the step last started, valor picks the
 * solving routine, and eleccion records which unknown or equation was isolated so that later steps
 * repeat the same choice. Every step routine first points valores at textView3. In animated mode
 * each case writes only its own text to metodo and then breaks. In immediate mode the missing
 * breaks let the cases run on into one another, with each case appending to metodo.
 */
public class PantallaResolucion extends Activity {

	/** Indicadores de incognitas */
	private static final int X = 0;
	/**
	 * X (0) and Y (1) are passed as the first argument of the Funciones calls to name the unknown
	 * being handled. Igualacion and Reduccion also store them in eleccion.
	 */
	private static final int Y = 1;

	/** Indicadores de posibles despejes */
	private static final int XPRIMERA = 2;
	/**
	 * These values start at 2 so they never collide with X and Y in eleccion. Each one names an
	 * unknown together with the equation it is isolated from, for example XSEGUNDA means x taken
	 * from the second equation. They are used by Sustitucion and CalcularSolucionDirectamente.
	 */
	private static final int YPRIMERA = 3;
	private static final int XSEGUNDA = 4;
	private static final int YSEGUNDA = 5;
	/**
	 * Set only by CalcularSolucionDirectamente, when both equations have a zero x or y
	 * coefficient. Step 3 then reads the value back to decide between the messages for distinct
	 * solutions, SistemaCI and SistemaCD.
	 */
	private static final int XTODAS = 6;
	private static final int YTODAS = 7;

	/** Declaracion de los coeficientes de las ecuaciones */
	private int firstX, firstY, firstConstant, secondX, secondY, secondConstant;

	/** Valor que indica que metodo se ha seleccionado */
	private int valor = 0;

	/** Contador de pasos */
	private int paso = 0;

	/** Campo de texto */
	private TextView valores;

	/** Funciones matematicas */
	private Funciones funciones;

	/** Eleccion de usuario */
	private int eleccion;

	/** Numero de caracteres por escribir */
	private int pendingChars;

	/** Longitud del String */
	private int longitud;

	/** Paso a paso */
	private int pasoapaso;

	/** Timer para escribir en el TextView */
	private Timer timer;

	/** Publicidad */
	private AdView adView;
	
	/** Interfaz grafica */
	private Context context = this;

	/** String donde almacenar los pasos para la resolucion */
	private String metodo = "";

	/**
	 * Metodo on create
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate has to come first. The title-less window feature is then requested before
		// setContentView, because Android throws if a window feature is requested after the
		// content has been set.
		super.onCreate(savedInstanceState);

		// Se quita el titulo de la ventana
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Se indica el layout
		setContentView(R.layout.resolucion);

		// Asignamos un identificador al ad view definido en el xml y realizamos
		// la carga del mismo
		adView = (AdView) this.findViewById(R.id.adView);
		// The ad request is built with default settings. adView is kept in a field so that
		// onDestroy can release it.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Recogemos la informacion
		Bundle informacion = this.getIntent().getExtras();

		// When no extras arrive, everything below is skipped: the coefficients stay 0, funciones
		// is never built and no text is shown.
		if (informacion != null) { // Control de errores
			// Recogemos los datos pasados de la pantalla anterior
			firstX = informacion.getInt("a");
			// The keys "a" to "f" map, in order, to the x, y and constant terms of the first and
			// then the second equation. onOptionsItemSelected uses the same keys to pass them on
			// to PantallaGrafica.
			firstY = informacion.getInt("b");
			firstConstant = informacion.getInt("c");

			secondX = informacion.getInt("d");
			secondY = informacion.getInt("e");
			secondConstant = informacion.getInt("f");

			// Mostramos arriba el metodo seleccionado
			valores = (TextView) findViewById(R.id.titulo);

			// Recibimos el entero que representa el metodo seleccionado
			valor = informacion.getInt("valor");

			// Dependiendo del valor, en el titulo se mostrara el metodo
			// seleccionado
			switch (valor) {
			// Only values 1 to 3 set a title. Any other valor leaves metodo empty, so the
			// underlined title is blank. Value 4 is never received here; it is set further down.
			case 1:
				metodo = getString(R.string.metodosustitucion);
				break;
			case 2:
				metodo = getString(R.string.metodoigualacion);
				break;
			case 3:
				metodo = getString(R.string.metodoreduccion);
				break;
			}

			// Subrayamos el texto
			SpannableString content = new SpannableString(metodo);
			// The span runs from index 0 to the end of the text with flags 0, so the whole title
			// is underlined.
			content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
			valores.setText(content);

			// Inicializamos las funciones matematicas
			funciones = new Funciones(this.getApplicationContext());

			// Indicamos el otro TextView
			valores = (TextView) findViewById(R.id.textView2);

			// Calculamos las dos ecuaciones y las mostramos
			funciones.setecuacion1(funciones.CalcularEcuacion(firstX, firstY,
					firstConstant));
			// The two equation strings are stored in funciones because later steps and the dialog
			// button labels read them back through getecuacion1 and getecuacion2. Right after
			// this, metodo is overwritten with both equations, each prefixed by a tab, as the
			// first text to show in textView2. The check after that sends any system with a zero
			// coefficient, such as 2x + 0y = 6, to direct solving by setting valor to 4.
			funciones.setecuacion2(funciones.CalcularEcuacion(secondX, secondY,
					secondConstant));

			// Guardamos las dos ecuaciones en el string para gestionarlo como
			// se desee
			metodo = "\t " + funciones.getecuacion1() + "\n\t "
					+ funciones.getecuacion2() + "\n";

			// Si un coeficiente nulo el metodo de resolucion automaticamente
			// pasara a ser directo o de la resolucion de ecuaciones
			if ((firstX == 0) || (firstY == 0) || (secondX == 0)
					|| (secondY == 0)) {
				// Asignamos el metodo de resolucion directamente
				valor = 4;
			}

			// Comprobamos las opciones de usuario para ver el paso a paso o no
			pasoapaso = Ajustes.getvelocidad();

			// A getvelocidad value of 0 selects letter-by-letter typing. Here the timer types the
			// two equations into textView2. When it finishes, EscribirLetra raises paso from 0 to
			// 1 and starts step 1 of the chosen routine. Any other value writes everything
			// immediately.
			if (pasoapaso == 0) {
				// Mostramos el texto letra a letra
				CrearTemporizador();

			} else {
				// Mostramos todo el texto de una vez
				valores.setText(metodo);

				// In immediate mode, starting at step 1 with one call is enough, because each
				// routine's cases fall through to the last one.
				paso = 1;

				// This dispatch must match the one in EscribirLetra. Value 4 is only reached
				// through the zero-coefficient check above.
				switch (valor) {
				case 1:
					// Sustitucion
					Sustitucion(paso);
					break;
				case 2:
					// Igualacion
					Igualacion(paso);
					break;
				case 3:
					// Reduccion
					Reduccion(paso);
					break;
				case 4:
					// Directamente
					CalcularSolucionDirectamente(paso);
					break;
				}
			}
		}
	}

	/**
	 * Metodo usado para crear el temporizador y asi poder ver los resultados
	 * letra a letra
	 */
	public void CrearTemporizador() {
		// inicializamos los caracteres pendientes que seran el tamaño del string
		pendingChars = metodo.length();
		// longitud keeps the starting length so that the index of the next character is longitud -
		// pendingChars. For metodo "ab\n" (length 3), the ticks type indexes 0, 1 and 2.
		// pendingChars then reaches 0 and the chain moves on.
		longitud = pendingChars;

		// Hora de crear el timer y su tarea
		timer = new Timer();
		// The first tick runs at once and later ones every 100 ms on the Timer's own thread. That
		// is why EscribirLetra moves its work onto the UI thread. Each call creates a new Timer,
		// and the one before has already been cancelled when its text ran out.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				EscribirLetra();
			}
		}, 0, 100);
	}

	/**
	 * Metodo usado para actualizar el TextView mostrando un caracter cada cierto tiempo
	 */
	public void EscribirLetra() {
		// Forzamos al hijo a realizar actualizaciones sobre la interfaz
		runOnUiThread(new Runnable() {
			// TextView may only be changed on the UI thread, so the typing is posted there from
			// the Timer thread. valores at that moment is whichever view the last step routine
			// selected.
			@Override
			public void run() {
				// Un tic que llega con la cadena ya escrita (el hilo principal se retrasó) no
				// escribe nada
				if (pendingChars == 0)
					return;

				// Procedemos a cojer el caracter de la posicion oportuna indicada por la diferencia de caracteres
				String letra = metodo.substring(longitud - pendingChars,
						(longitud - pendingChars) + 1);

				// Aqui añado al TextView la letra cogida en el String
				valores.append(letra);

				// le restamos uno a los caracteres pendientes (ya que solo hay
				// uno para escribir)
				pendingChars--;

				// cancel stops further ticks, and purge drops the cancelled task from the timer's
				// queue. This has to happen before the next step calls CrearTemporizador, which
				// creates another timer.
				if (pendingChars == 0) { // Terminada la cadena
					// cancelamos el timer y lo limpiamos
					timer.cancel();
					timer.purge();

					// Five is the ceiling: Igualacion reaches its step 5 this way, and it is the
					// only routine with five steps. The other routines set paso to 5 in their last
					// case, or when the system cannot go on, so the chain stops after their final
					// text has been typed.
					if (paso < 5) { // Quedan pasos por mostrar
						// Pasamos al siguiente paso
						paso++;

						// The step dispatch is repeated here so the animated chain calls the same
						// routine that onCreate chose, now with the next step number.
						switch (valor) {
						case 1:
							// Sustitucion
							Sustitucion(paso);
							break;
						case 2:
							// Igualacion
							Igualacion(paso);
							break;
						case 3:
							// Reduccion
							Reduccion(paso);
							break;
						case 4:
							// Directamente
							CalcularSolucionDirectamente(paso);
							break;
						}
					}
				}
			}
		});
	}

	/**
	 * Metodo usado para la resolucion directa de ecuaciones con coeficientes nulos
	 * 
	 * @param numeroPaso
	 *            numero de paso indicado para resolver el sistema de ecuaciones
	 */
	public void CalcularSolucionDirectamente(int numeroPaso) {
		// Indicamos el otro TextView
		valores = (TextView) findViewById(R.id.textView3);

		// Step 1 only announces direct solving. Step 2 isolates the first unknown from an equation
		// with a zero coefficient, and step 3 finds the other unknown or compares the two values.
		switch (numeroPaso) {
		case 1:
			metodo = getString(R.string.resolverecuaciondirectamente);

			// In animated mode the intro is typed and the method returns. The next tick chain
			// calls step 2.
			if (pasoapaso == 0) {
				CrearTemporizador();
				break;
			}
		case 2:
			if (pasoapaso == 0) {
				// In animated mode metodo is replaced, because the earlier text is already on
				// screen from the appended characters. In immediate mode the text is appended, so
				// that one setText at the end shows every step.
				metodo = "\n" + "\n" + getString(R.string.paso) + " 1:" + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 1:" + "\n";
			}

			// Inicializamos la variable de eleccion
			if (!(((firstX == 0) || (firstY == 0)) && ((secondX == 0) || (secondY == 0)))) {
				// The checks run in a fixed order: a zero y coefficient in the first equation,
				// then a zero x coefficient in the first, then a zero y coefficient in the second.
				// The final else covers a zero x coefficient in the second equation.
				if (firstY == 0) {
					eleccion = XPRIMERA;

					metodo += getString(R.string.calcularxprimeraecuacion);
					metodo += "x = "
							+ funciones.ResolverEcuacionSolo(X, firstConstant,
									firstX);
				} else if (firstX == 0) {
					eleccion = YPRIMERA;

					metodo += getString(R.string.calcularyprimeraecuacion);
					metodo += "y = "
							+ funciones.ResolverEcuacionSolo(Y, firstConstant,
									firstY);
				} else if (secondY == 0) {
					eleccion = XSEGUNDA;

					metodo += getString(R.string.calcularxsegundaecuacion);
					metodo += "x = "
							+ funciones.ResolverEcuacionSolo(X, secondConstant,
									secondX);
				} else {
					eleccion = YSEGUNDA;

					metodo += getString(R.string.calcularysegundaecuacion);
					metodo += "y = "
							+ funciones.ResolverEcuacionSolo(Y, secondConstant,
									secondY);
				}
			} else {
				// Both equations have a zero coefficient. The first equation alone decides whether
				// x or y is computed first: x when its y coefficient is zero, otherwise y.
				if (firstY == 0) {
					eleccion = XTODAS;

					metodo += getString(R.string.calcularxprimeraecuacion);
					metodo += "x = "
							+ funciones.ResolverEcuacionSolo(X, firstConstant,
									firstX);
				} else {
					eleccion = YTODAS;

					metodo += getString(R.string.calcularyprimeraecuacion);
					metodo += "y = "
							+ funciones.ResolverEcuacionSolo(Y, firstConstant,
									firstY);
				}
			}

			if (pasoapaso == 0) {
				CrearTemporizador();
				break;
			}
		case 3:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 2:" + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 2:" + "\n";
			}

			// Comprobamos la eleccion y finalmente la soluccion se muestra en
			// el metodo
			if ((eleccion == XTODAS) || (eleccion == YTODAS)) {
				// The second equation is solved for whichever unknown its zero coefficient leaves.
				// Its value is then compared with the first equation's value only when both
				// equations give the same unknown.
				if (secondY == 0) {
					metodo += getString(R.string.calcularxsegundaecuacion);
					metodo += "x = "
							+ funciones.ResolverEcuacionSolo(X, secondConstant,
									secondX);

					// The comparison is done in double division so that equal ratios match. With
					// 2x = 6 and 4x = 12, x1 and x2 are both 3.0 and SistemaCI("x") is shown. With
					// 4x = 8, x2 is 2.0 and the message for distinct solutions is shown instead.
					double x1 = (double) firstConstant / firstX;
					double x2 = (double) secondConstant / secondX;

					if ((eleccion == XTODAS) && (x1 != x2)) {
						metodo += getString(R.string.solucionesdistintas);
					} else if (eleccion == XTODAS) {
						metodo += funciones.SistemaCI("x");
					} else {
						// eleccion is YTODAS while the second equation has a zero y coefficient.
						// Each equation then fixes a different unknown, and the determined-system
						// text is shown.
						metodo += funciones.SistemaCD();
					}
				} else {
					metodo += getString(R.string.calcularysegundaecuacion);
					metodo += "y = "
							+ funciones.ResolverEcuacionSolo(Y, secondConstant,
									secondY);

					// This mirrors the x branch: y1 and y2 are each constant / y coefficient.
					// YTODAS with matching values gives SistemaCI("y"). XTODAS here means each
					// equation fixes a different unknown.
					double y1 = (double) firstConstant / firstY;
					double y2 = (double) secondConstant / secondY;

					if ((eleccion == YTODAS) && (y1 != y2)) {
						metodo += getString(R.string.solucionesdistintas);
					} else if (eleccion == YTODAS) {
						metodo += funciones.SistemaCI("y");
					} else {
						metodo += funciones.SistemaCD();
					}
				}
			} else if (eleccion == XPRIMERA) {
				// With b1 = 0, x = c1/a1. Putting that into the second equation gives y = (c2·a1 −
				// a2·c1)/(a1·b2). For 2x = 6 and x + 3y = 9 this is (9·2 − 1·6)/(2·3) = 12/6, so y
				// = 2.
				metodo += getString(R.string.despejarysegundaecuacionsustituirx);

				// Escribimos en resultado la ecuacion despejada y su resultado
				metodo += "y = ";
				metodo += funciones.ResolverEcuacionCompleta(X, secondX,
						secondY, secondConstant);

				// Ahora la soluccion
				funciones.setsoluciony(funciones.SimplificarResultado(
						(secondConstant * firstX) - (secondX * firstConstant),
						(firstX * secondY)));

				metodo += funciones.getsoluciony();
				metodo += funciones.SistemaCD();
			} else if (eleccion == YPRIMERA) {
				// With a1 = 0, y = c1/b1, and then x = (c2·b1 − b2·c1)/(b1·a2). For 2y = 4 and 3x
				// + y = 8 this is (8·2 − 1·4)/(2·3) = 12/6, so x = 2.
				metodo += getString(R.string.despejarxsegundaecuacionsustituiry);

				// Escribimos en resultado la ecuacion despejada y su resultado
				metodo += "x = ";
				metodo += funciones.ResolverEcuacionCompleta(Y, secondY,
						secondX, secondConstant);

				// Ahora la soluccion
				funciones.setsolucionx(funciones.SimplificarResultado(
						(secondConstant * firstY) - (secondY * firstConstant),
						(firstY * secondX)));

				metodo += funciones.getsolucionx();
				metodo += funciones.SistemaCD();
			} else if (eleccion == XSEGUNDA) {
				// With b2 = 0, x = c2/a2, and then y = (c1·a2 − a1·c2)/(b1·a2), which is the
				// expression passed to SimplificarResultado.
				metodo += getString(R.string.despejaryprimeraecuacionsustituirx);

				// Escribimos en resultado la ecuacion despejada y su resultado
				metodo += "y = ";
				metodo += funciones.ResolverEcuacionCompleta(X, firstX,
						firstY, firstConstant);

				// Ahora la soluccion
				funciones.setsoluciony(funciones.SimplificarResultado(
						(firstConstant * secondX) - (firstX * secondConstant),
						(firstY * secondX)));

				metodo += funciones.getsoluciony();
				metodo += funciones.SistemaCD();
			} else if (eleccion == YSEGUNDA) {
				// With a2 = 0, y = c2/b2, and then x = (c1·b2 − b1·c2)/(a1·b2), which is the
				// expression passed to SimplificarResultado.
				metodo += getString(R.string.despejarxprimeraecuacionsustituiry);

				// Escribimos en resultado la ecuacion despejada y su resultado
				metodo += "x = ";
				metodo += funciones.ResolverEcuacionCompleta(Y, firstY,
						firstX, firstConstant);

				// Ahora la soluccion
				funciones.setsolucionx(funciones.SimplificarResultado(
						(firstConstant * secondY) - (firstY * secondConstant),
						(secondY * firstX)));

				metodo += funciones.getsolucionx();
				metodo += funciones.SistemaCD();
			}

			// finalmente damos el resultado
			paso = 5;

			// paso was set to 5 just above, so in animated mode the chain stops once this last
			// text is typed. In immediate mode metodo now holds every step and replaces the view's
			// text in one call.
			if (pasoapaso == 0) {
				CrearTemporizador();
			} else {
				valores.setText(metodo);
			}
			break;
		}
	}

	/**
	 * Metodo que resuelve si es posible las ecuaciones dadas mediante la
	 * sustitucion.
	 * 
	 * @param numeroPaso
	 *            numero de paso indicado para resolver el sistema de ecuaciones
	 */
	public void Sustitucion(int numeroPaso) {
		// Indicamos el otro TextView
		valores = (TextView) findViewById(R.id.textView3);

		// empezamos a hacer la operacion indicando que juego de ecuaciones se ha elegido
		switch (numeroPaso) {
		// The step header is assigned, not appended, so it always starts the text that step 1
		// contributes, in both modes.
		case 1:
			metodo = getString(R.string.paso) + " 1: "
					+ getString(R.string.despejarpaso) + "\n";

			// Animated mode asks the user instead of choosing at random. The first dialog picks
			// the unknown and a nested one picks the equation. Neither can be cancelled, so a
			// choice is required. Each final button appends the isolated expression and only then
			// starts the timer. Until a button is clicked, nothing advances paso.
			if (pasoapaso == 0) {
				// Se crea un alertdialog para elegir la incognita a despejar
				AlertDialog.Builder dialogo = new AlertDialog.Builder(
						PantallaResolucion.this);

				// Se asignan los elementos definidos
				dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
				dialogo.setTitle(getString(R.string.elegirecuacion));
				dialogo.setMessage(getString(R.string.despejarincognita));
				dialogo.setCancelable(false);
				dialogo.setPositiveButton("x",
						new DialogInterface.OnClickListener() {
							// The nested builder takes the field context rather than this, because
							// inside the listener this refers to the anonymous listener, not the
							// activity.
							public void onClick(DialogInterface dialogo, int id) {
								// Se crea un alertdialog para la eleccion de despeje correcta
								AlertDialog.Builder dialogo1 = new AlertDialog.Builder(
										context);

								// Se asignan los elementos definidos
								dialogo1.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
								dialogo1.setTitle(getString(R.string.elegirincognita));
								dialogo1.setMessage(
										getString(R.string.elegirecuaciondespejar)+" x?");
								dialogo1.setCancelable(false);

								// The buttons are labelled with the full equation text, so the
								// user picks the equation as displayed. Positive means the first
								// equation and negative the second.
								dialogo1.setPositiveButton(
										funciones.getecuacion1(),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialogo,
													int id) {
												// Se despeja la incognita indicada en la primera ecuacion
												eleccion = XPRIMERA;

												// Despejar gets its arguments as the unknown, the
												// other unknown's coefficient, the chosen unknown's
												// coefficient and then the constant. Here that is X,
												// firstY, firstX, firstConstant.
												metodo += getString(R.string.despejarxprimeraecuacion);

												// Escribimos en metodo la ecuacion despejada y su resultado
												metodo += "x = "
														+ funciones.Despejar(
																X, firstY,
																firstX,
																firstConstant);

												// Crea el temporizador
												CrearTemporizador();
											}
										});

								dialogo1.setNegativeButton(
										funciones.getecuacion2(),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialogo,
													int id) {
												// Se despeja la incognita indicada en la segunda ecuacion
												eleccion = XSEGUNDA;

												metodo += getString(R.string.despejarxsegundaecuacion);

												// Escribimos en resultado la ecuacion despejada y su resultado
												metodo += "x = "
														+ funciones.Despejar(
																X, secondY,
																secondX,
																secondConstant);

												// Crea el temporizador
												CrearTemporizador();
											}
										});

								// Se muestra al usuario para su seleccion
								dialogo1.setCancelable(false);
								dialogo1.show();
							}
						});

				// This mirrors the x branch. Choosing y leads to YPRIMERA or YSEGUNDA, and
				// Despejar receives the x coefficient before the y coefficient.
				dialogo.setNegativeButton("y",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogo, int id) {
								// Se crea un alertdialog para la eleccion de despeje correcta
								AlertDialog.Builder dialogo1 = new AlertDialog.Builder(
										context);

								// Se asignan los elementos definidos
								dialogo1.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
								dialogo1.setTitle(getString(R.string.elegirincognita));
								dialogo1.setMessage(
										getString(R.string.elegirecuaciondespejar)+" y?");
								dialogo1.setCancelable(false);

								dialogo1.setPositiveButton(
										funciones.getecuacion1(),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialogo,
													int id) {
												// Se despeja la incognita indicada en la primera ecuacion
												eleccion = YPRIMERA;

												metodo += getString(R.string.despejaryprimeraecuacion);

												// Escribimos en resultado la ecuacion despejada y su resultado
												metodo += "y = "
														+ funciones.Despejar(
																Y, firstX,
																firstY,
																firstConstant);
												
												// Crea el temporizador
												CrearTemporizador();
											}
										});

								dialogo1.setNegativeButton(
										funciones.getecuacion2(),
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialogo,
													int id) {
												// Se despeja la incognita indicada en la segunda ecuacion
												eleccion = YSEGUNDA;

												metodo += getString(R.string.despejarysegundaecuacion);

												// Escribimos en resultado la ecuacion despejada y su resultado
												metodo += "y = "
														+ funciones.Despejar(Y,
																secondX,
																secondY,
																secondConstant);
												
												// Crea el temporizador
												CrearTemporizador();
											}
										});

								// Se muestra al usuario para su seleccion
								dialogo1.setCancelable(false);
								dialogo1.show();
							}
						});

				// Se muestra al usuario para su seleccion
				dialogo.setCancelable(false);
				dialogo.show();
				break;
			} else {
				// Se obtiene la razon random utilizando la clase Random
				Random random = new Random();
				// nextInt(4) returns 0 to 3, covering the same four choices as the dialogs. For
				// example, 2 isolates y from the first equation. In immediate mode the text then
				// runs on into case 2.
				int razon = random.nextInt(4);

				switch (razon) {
				case 0:
					// Se despeja la incognita indicada en la primera ecuacion
					eleccion = XPRIMERA;

					metodo += getString(R.string.despejarxprimeraecuacion);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "x = "
							+ funciones.Despejar(X, firstY, firstX,
									firstConstant);
					break;
				case 1:
					// Se despeja la incognita indicada en la segunda ecuacion
					eleccion = XSEGUNDA;

					metodo += getString(R.string.despejarxsegundaecuacion);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "x = "
							+ funciones.Despejar(X, secondY, secondX,
									secondConstant);
					break;
				case 2:
					// Se despeja la incognita indicada en la primera ecuacion
					eleccion = YPRIMERA;

					metodo += getString(R.string.despejaryprimeraecuacion);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "y = "
							+ funciones.Despejar(Y, firstX, firstY,
									firstConstant);
					break;
				default:
					// Se despeja la incognita indicada en la segunda ecuacion
					eleccion = YSEGUNDA;

					metodo += getString(R.string.despejarysegundaecuacion);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "y = "
							+ funciones.Despejar(Y, secondX, secondY,
									secondConstant);
					break;
				}
			}
		// Case 1 reaches this point only in immediate mode, since the animated branch breaks after
		// showing its dialog.
		case 2:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 2: "
						+ getString(R.string.sustituirpaso) + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 2: "
						+ getString(R.string.sustituirpaso) + "\n";
			}

			// SustituiryOperar receives the chosen unknown, the text of the equation being
			// substituted into, and the coefficients of the isolated equation with the chosen
			// unknown's coefficient first. The other equation's coefficients follow in the same
			// order. getimposible is read right after this call.
			if (eleccion == XPRIMERA) {
				// sustituye y opera
				metodo += getString(R.string.sustituirxsegundaecuacion);
				metodo += funciones.SustituiryOperar(X,
						funciones.getecuacion2(), firstX, firstY,
						firstConstant, secondX, secondY, secondConstant);

				// Se comprueba si es una ecuacion con infinitas o ninguna soluciones
				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					// A result of 2 is written as a one-parameter family. The replaceAll order
					// matters: x is renamed to t first and y to x second. Swapping them would turn
					// the original y into x and then into t as well. A line giving y = t then
					// follows.
					metodo += funciones.DespejarEcuacionSimplificada(
							firstY, firstX, firstConstant)
							.replaceAll("x", "t").replaceAll("y", "x")
							+ "\n" + "\ty = t, t\u2208\u211D\n";
				}
			} else if (eleccion == XSEGUNDA) {
				// sustituye y opera
				metodo += getString(R.string.sustituirxprimeraecuacion);
				metodo += funciones.SustituiryOperar(X,
						funciones.getecuacion1(), secondX, secondY,
						secondConstant, firstX, firstY, firstConstant);

				// Se comprueba si es una ecuacion con infinitas o ninguna soluciones
				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					metodo += funciones.DespejarEcuacionSimplificada(
							secondY, secondX, secondConstant).replaceAll(
							"x", "t").replaceAll("y", "x")
							+ "\n" + "\ty = t, t\u2208\u211D\n";
				}
			} else if (eleccion == YPRIMERA) {
				// sustituye y opera
				metodo += getString(R.string.sustituirysegundaecuacion);
				metodo += funciones.SustituiryOperar(Y,
						funciones.getecuacion2(), firstY, firstX,
						firstConstant, secondY, secondX, secondConstant);

				// Se comprueba si es una ecuacion con infinitas o ninguna soluciones
				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					// In the y branches the free parameter is x = t. The first equation, after
					// DespejarEcuacionSimplificada, has its x renamed to t, so the other line is
					// written in terms of t.
					metodo += "x = t, t\u2208\u211D\n"
							+ "\t"
							+ funciones
									.DespejarEcuacionSimplificada(firstX,
											firstY, firstConstant)
									.replaceAll("x", "t") + "\n";
				}
			} else {
				// sustituye y opera
				metodo += getString(R.string.sustituiryprimeraecuacion);
				metodo += funciones.SustituiryOperar(Y,
						funciones.getecuacion1(), secondY, secondX,
						secondConstant, firstY, firstX, firstConstant);

				// Se comprueba si es una ecuacion con infinitas o ninguna soluciones
				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					metodo += "x = t, t\u2208\u211D\n"
							+ "\t"
							+ funciones
									.DespejarEcuacionSimplificada(secondX,
											secondY, secondConstant)
									.replaceAll("x", "t") + "\n";
				}
			}

			// No se permite continuar si una vez resuelta la operacion es imposible
			if (funciones.getimposible() == 1) {
				// Se detendra el paso a paso
				paso = 5;
			}

			// Animated mode types this step and returns. In immediate mode a nonzero getimposible
			// ends the text here. With 0, the case runs on into step 3 to compute the remaining
			// unknown.
			if (pasoapaso == 0) {
				// Crea el temporizador
				CrearTemporizador();
				break;
			} else if (funciones.getimposible() != 0) {
				// Actualiza el TextView
				valores.setText(metodo);
				break;
			}
		// Step 3 puts the value found in step 2 back into the equation that was originally
		// isolated.
		case 3:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 4: "
						+ getString(R.string.sustituirvalorpaso) + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 4: "
						+ getString(R.string.sustituirvalorpaso) + "\n";
			}

			if (eleccion == XPRIMERA) {
				// Se sustituye el valor obtenido y se calcula el resultado
				metodo += getString(R.string.sustituirvalor);
				metodo += "x = ";
				// The value found in step 2 is taken as num/den, so a1·x + b1·(num/den) = c1 gives
				// x = (c1·den − b1·num)/(den·a1). For 2x + 3y = 12 with y = 2/1 this is (12·1 −
				// 3·2)/(1·2) = 6/2, so x = 3.
				metodo += funciones.ResolverEcuacionCompleta(Y,
						firstY, firstX, firstConstant);

				// Ahora la soluccion
				funciones.setsolucionx(funciones.SimplificarResultado(
						(firstConstant * funciones.getdenominador())
								- (firstY * funciones.getnumerador()),
								(funciones.getdenominador() * firstX)));

				metodo += funciones.getsolucionx();
				metodo += funciones.SistemaCD();
			} else if (eleccion == XSEGUNDA) {
				// Se sustituye el valor obtenido y se calcula el resultado
				metodo += getString(R.string.sustituirvalor);
				metodo += "x = ";
				metodo += funciones.ResolverEcuacionCompleta(Y,
						secondY, secondX, secondConstant);

				// Ahora la soluccion
				funciones.setsolucionx(funciones.SimplificarResultado(
						(secondConstant * funciones.getdenominador())
								- (secondY * funciones.getnumerador()),
								(funciones.getdenominador() * secondX)));

				metodo += funciones.getsolucionx();
				metodo += funciones.SistemaCD();
			} else if (eleccion == YPRIMERA) {
				// Se sustituye el valor obtenido y se calcula el resultado
				metodo += getString(R.string.sustituirvalor);
				metodo += "y = ";
				// This is the y counterpart: y = (c·den − a·num)/(den·b), using the equation
				// chosen in step 1 and the stored numerator and denominator.
				metodo += funciones.ResolverEcuacionCompleta(X,
						firstX, firstY, firstConstant);

				// Ahora la soluccion
				funciones.setsoluciony(funciones.SimplificarResultado(
						(firstConstant * funciones.getdenominador())
								- (firstX * funciones.getnumerador()),
								(funciones.getdenominador() * firstY)));

				metodo += funciones.getsoluciony();
				metodo += funciones.SistemaCD();
			} else {
				// Se sustituye el valor obtenido y se calcula el resultado
				metodo += getString(R.string.sustituirvalor);
				metodo += "y = ";
				metodo += funciones.ResolverEcuacionCompleta(X,
						secondX, secondY,
						secondConstant);

				// Ahora la soluccion
				funciones.setsoluciony(funciones.SimplificarResultado(
						(secondConstant * funciones.getdenominador())
								- (secondX * funciones.getnumerador()),
								(funciones.getdenominador() * secondY)));

				metodo += funciones.getsoluciony();
				metodo += funciones.SistemaCD();
			}

			// finalmente damos el resultado
			paso = 5;

			// paso is already 5, so the animated chain ends after this text. In immediate mode
			// every step is shown at once.
			if (pasoapaso == 0) {
				// Crea el temporizador
				CrearTemporizador();
			} else {
				valores.setText(metodo);
			}
			break;
		}
	}

	/**
	 * Metodo que resuelve si es posible las ecuaciones dadas mediante la
	 * igualacion.
	 * 
	 * @param numeroPaso
	 *            numero de paso indicado para resolver el sistema de ecuaciones
	 */
	public void Igualacion(int numeroPaso) {
		// Indicamos el otro TextView
		valores = (TextView) findViewById(R.id.textView3);

		// empezamos a hacer la operacion
		switch (numeroPaso) {
		// The header is assigned here, the same as in Sustitucion, so that any dialog choice
		// appends to it.
		case 1:
			metodo = getString(R.string.paso) + " 1: "
					+ getString(R.string.despejarpaso) + "\n";

			// One non-cancellable dialog picks the unknown to isolate from both equations. Each
			// button appends both isolated forms and then starts the timer.
			if (pasoapaso == 0) {
				// Se crea un alertdialog para elegir la incognita a despejar
				AlertDialog.Builder dialogo = new AlertDialog.Builder(
						PantallaResolucion.this);

				// Se asignan los elementos definidos
				dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
				dialogo.setTitle(getString(R.string.elegirincognita));
				dialogo.setMessage(getString(R.string.despejarincognita));
				dialogo.setCancelable(false);

				dialogo.setPositiveButton("x",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Se despeja la incognita indicada en las dos ecuaciones
								eleccion = X;

								// Both isolated forms use the same unknown. A newline and a tab
								// put the second one under the first.
								metodo += getString(R.string.despejarxecuaciones);

								// Escribimos en resultado la ecuacion despejada y su resultado
								metodo += "x = "
										+ funciones.Despejar(X, firstY,
												firstX, firstConstant) + "\n"
										+ "\t";

								// Volvemos a repetir el proceso para el sustituir
								metodo += "x = "
										+ funciones.Despejar(X, secondY,
												secondX, secondConstant);

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				dialogo.setNegativeButton("y",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Se despeja la incognita indicada en las dos ecuaciones
								eleccion = Y;

								metodo += getString(R.string.despejaryecuaciones);

								// Escribimos en resultado la ecuacion despejada y su resultado
								metodo += "y = "
										+ funciones.Despejar(Y, firstX,
												firstY, firstConstant) + "\n"
										+ "\t";

								// Volvemos a repetir el proceso para el sustituir
								metodo += "y = "
										+ funciones.Despejar(Y, secondX,
												secondY, secondConstant);

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				// Se muestra al usuario para su seleccion
				dialogo.setCancelable(false);
				dialogo.show();
				break;
			} else {
				// Se obtiene la razon random utilizando la clase Random
				Random random = new Random();
				// nextInt(2) picks x for 0 and y for 1, replacing the dialog in immediate mode.
				// The code then runs on into case 2.
				int razon = random.nextInt(2);

				switch (razon) {
				case 0:
					// Se despeja la incognita indicada en las dos ecuaciones
					eleccion = X;

					metodo += getString(R.string.despejarxecuaciones);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "x = "
							+ funciones.Despejar(X, firstY, firstX,
									firstConstant) + "\n" + "\t";

					// Volvemos a repetir el proceso para el sustituir
					metodo += "x = "
							+ funciones.Despejar(X, secondY, secondX,
									secondConstant);

					break;
				default:
					// Se despeja la incognita indicada en las dos ecuaciones
					eleccion = Y;

					metodo += getString(R.string.despejaryecuaciones);

					// Escribimos en resultado la ecuacion despejada y su resultado
					metodo += "y = "
							+ funciones.Despejar(Y, firstX, firstY,
									firstConstant) + "\n" + "\t";

					// Volvemos a repetir el proceso para el sustituir
					metodo += "y = "
							+ funciones.Despejar(Y, secondX, secondY,
									secondConstant);
					break;
				}
			}
		// The two isolated expressions are built again and joined with " = ", because they are not
		// kept from step 1.
		case 2:
			// Destacamos que se va a igualar
			if (eleccion == X) {
				if (pasoapaso == 0) {
					metodo = "\n" + "\n" + getString(R.string.paso)
							+ " 2: " + getString(R.string.igualarpaso) + "\n"
							+ getString(R.string.igualarxdespejada);
				} else {
					metodo += "\n" + "\n" + getString(R.string.paso) + " 2: "
							+ getString(R.string.igualarpaso) + "\n"
							+ getString(R.string.igualarxdespejada);
				}

				// Igualamos en formato Ax = B
				metodo += funciones.Despejar(X, firstY, firstX,
						firstConstant)
						+ " = "
						+ funciones.Despejar(X, secondY, secondX,
								secondConstant);
			} else {
				if (pasoapaso == 0) {
					metodo = "\n" + "\n" + getString(R.string.paso)
							+ " 2: " + getString(R.string.igualarpaso) + "\n"
							+ getString(R.string.igualarydespejada);
				} else {
					metodo += "\n" + "\n" + getString(R.string.paso) + " 2: "
							+ getString(R.string.igualarpaso) + "\n"
							+ getString(R.string.igualarydespejada);
				}

				// Igualamos en formato Ax = B
				metodo += funciones.Despejar(Y, firstX, firstY,
						firstConstant)
						+ " = "
						+ funciones.Despejar(Y, secondX, secondY,
								secondConstant);

			}

			// Animated mode stops here until the typing ends. Immediate mode runs on into the step
			// 3 text.
			if (pasoapaso == 0) {
				// Crea el temporizador
				CrearTemporizador();
				break;
			}
		// The absolute values of the coefficients of the chosen unknown are passed to Calcularmcm
		// and printed. For example, −4 and 6 appear as mcm(4,6).
		case 3:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 3: "
						+ getString(R.string.resolverpaso) + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 3: "
						+ getString(R.string.resolverpaso) + "\n";
			}

			// Calculamos el MCM de los dos coeficientes que estamos
			// sustituyendo
			if (eleccion == X) {
				int mcmAx = funciones.Calcularmcm(Math.abs(firstX),
						Math.abs(secondX));

				metodo += getString(R.string.calcularmcm) + " "
						+ Math.abs(firstX) + " " + getString(R.string.y)
						+ " " + Math.abs(secondX) + ":";
				metodo += "\n" + "\tmcm(" + Math.abs(firstX) + ","
						+ Math.abs(secondX) + ") = " + mcmAx;
			} else {
				int mcmAy = funciones.Calcularmcm(Math.abs(firstY),
						Math.abs(secondY));

				metodo += getString(R.string.calcularmcm) + " "
						+ Math.abs(firstY) + " " + getString(R.string.y)
						+ " " + Math.abs(secondY) + ":";
				metodo += "\n" + "\tmcm(" + Math.abs(firstY) + ","
						+ Math.abs(secondY) + ") = " + mcmAy;
			}

			if (pasoapaso == 0) {
				CrearTemporizador();
				break;
			}
		// The step adds only a line break before the IgualaryOperar output, with no step header of
		// its own.
		case 4:
			if (pasoapaso == 0) {
				metodo = "\n";
			} else {
				metodo += "\n";
			}

			// IgualaryOperar gets the coefficients in the same order as SustituiryOperar, with the
			// chosen unknown's coefficient first for each equation. The parametric forms for a
			// result of 2 match the ones used in Sustitucion.
			if (eleccion == X) {
				// Igualamos y comprobamos si es una ecuacion con infinitas o ninguna soluciones
				metodo += funciones.IgualaryOperar(X, firstX, firstY,
						firstConstant, secondX, secondY, secondConstant);

				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					metodo += funciones.DespejarEcuacionSimplificada(
							firstY, firstX, firstConstant).replaceAll("x",
							"t").replaceAll("y", "x")
							+ "\n" + "\ty = t, t\u2208\u211D\n";
				}
			} else {
				// Igualamos y comprobamos si es una ecuacion con infinitas o ninguna soluciones
				metodo += funciones.IgualaryOperar(Y, firstY, firstX,
						firstConstant, secondY, secondX, secondConstant);

				if (funciones.getimposible() == 2) {
					// Con infinitas soluciones se detendra el paso a paso
					paso = 5;

					metodo += "x = t, t\u2208\u211D\n"
							+ "\t"
							+ funciones
									.DespejarEcuacionSimplificada(firstX,
											firstY, firstConstant)
									.replaceAll("x", "t") + "\n";
				}
			}

			// No se permite continuar si una vez resuelta la operacion es imposible
			if (funciones.getimposible() == 1) {
				// Se detendra el paso a paso
				paso = 5;
			}

			// Animated mode types this text. The chain then calls step 5 unless paso was set to 5
			// above. In immediate mode a nonzero getimposible ends the text here.
			if (pasoapaso == 0) {
				// Crea el temporizador
				CrearTemporizador();
				break;
			} else if (funciones.getimposible() != 0) {
				// Actualiza el TextView
				valores.setText(metodo);
				break;
			}
		// The step header reads " 4:" even though this is the fifth case of the switch.
		case 5:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 4: "
						+ getString(R.string.sustituirvalorpaso) + "\n";
			} else {
				metodo += "\n" + "\n" + getString(R.string.paso) + " 4: "
						+ getString(R.string.sustituirvalorpaso) + "\n";
			}

			// In animated mode a dialog whose buttons show each isolated expression lets the user
			// pick the equation for back-substitution. Nothing is typed until a button is clicked.
			if (pasoapaso == 0) {
				if (eleccion == X) {
					// Se despeja la x y le damos el resultado
					metodo += getString(R.string.sustituirvalory);

					AlertDialog.Builder dialogo = new AlertDialog.Builder(
							PantallaResolucion.this);

					// Se asignan los elementos definidos
					dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
					dialogo.setTitle(getString(R.string.elegirincognita));
					dialogo.setMessage(getString(R.string.elegirecuacionsustituir)+" x?");
					dialogo.setCancelable(false);

					// The button label is built from Despejar when the dialog is created, so it
					// reads the same as the step 1 text.
					dialogo.setPositiveButton(
							"x = "
									+ funciones.Despejar(X, firstY,
											firstX, firstConstant),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogo,
										int id) {
									metodo += "x = ";

									// Back-substitution into the first equation: x = (c1·den −
									// b1·num)/(den·a1), using the numerator and denominator held
									// by funciones.
									metodo += funciones
											.ResolverEcuacionCompleta(Y,
													firstY, firstX,
													firstConstant);

									// Ahora la soluccion
									funciones
											.setsolucionx(funciones
													.SimplificarResultado(
															(firstConstant * funciones
																	.getdenominador())
																	- (firstY * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * firstX)));

									metodo += funciones.getsolucionx();
									metodo += funciones.SistemaCD();

										// Crea el temporizador
										CrearTemporizador();
								}
							});

					dialogo.setNegativeButton(
							"x = "
									+ funciones.Despejar(X, secondY,
											secondX, secondConstant),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogo,
										int id) {
									metodo += "x = ";

									// This is the same back-substitution done with the second
									// equation's coefficients.
									metodo += funciones
											.ResolverEcuacionCompleta(Y,
													secondY, secondX,
													secondConstant);

									// Ahora la soluccion
									funciones
											.setsolucionx(funciones
													.SimplificarResultado(
															(secondConstant * funciones
																	.getdenominador())
																	- (secondY * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * secondX)));

									metodo += funciones.getsolucionx();
									metodo += funciones.SistemaCD();

										// Crea el temporizador
										CrearTemporizador();
								}
							});

					// Se muestra al usuario para su seleccion
					dialogo.setCancelable(false);
					dialogo.show();
				} else {
					// Se despeja la y y le damos el resultado

					metodo += getString(R.string.sustituirvalorx);

					AlertDialog.Builder dialogo = new AlertDialog.Builder(
							PantallaResolucion.this);

					// Se asignan los elementos definidos
					dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
					dialogo.setTitle(getString(R.string.elegirincognita));
					dialogo.setMessage(getString(R.string.elegirecuacionsustituir)+" y?");
					dialogo.setCancelable(false);

					dialogo.setPositiveButton(
							"y = "
									+ funciones.Despejar(Y, firstX,
											firstY, firstConstant),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogo,
										int id) {
									metodo += "y = ";

									// The y counterpart: y = (c1·den − a1·num)/(den·b1).
									metodo += funciones
											.ResolverEcuacionCompleta(X,
													firstX, firstY,
													firstConstant);

									// Ahora la soluccion
									funciones
											.setsoluciony(funciones
													.SimplificarResultado(
															(firstConstant * funciones
																	.getdenominador())
																	- (firstX * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * firstY)));

									metodo += funciones.getsoluciony();
									metodo += funciones.SistemaCD();

										// Crea el temporizador
									CrearTemporizador();
								}
							});

					dialogo.setNegativeButton(
							"y = "
									+ funciones.Despejar(Y, secondX,
											secondY,
											secondConstant),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogo,
										int id) {
									metodo += "y = ";

									metodo += funciones
											.ResolverEcuacionCompleta(X,
													secondX, secondY,
													secondConstant);

									// Ahora la soluccion
									funciones
											.setsoluciony(funciones
													.SimplificarResultado(
															(secondConstant * funciones
																	.getdenominador())
																	- (secondX * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * secondY)));

									metodo += funciones.getsoluciony();
									metodo += funciones.SistemaCD();

										// Crea el temporizador
									CrearTemporizador();
								}
							});

					// Se muestra al usuario para su seleccion
					dialogo.setCancelable(false);
					dialogo.show();
				}
			} else {
				// Se obtiene la razon random utilizando la clase Random
				Random random = new Random();
				// Immediate mode picks the back-substitution equation at random: 0 is the first
				// equation, 1 the second.
				int razon = random.nextInt(2);

				if (eleccion == X) {
					// Se despeja la x y le damos el resultado
					metodo += getString(R.string.sustituirvalory);

					switch (razon) {
					case 0:
						metodo += "x = ";

						metodo += funciones.ResolverEcuacionCompleta(Y,
								firstY, firstX, firstConstant);

						// Ahora la soluccion
						funciones
								.setsolucionx(funciones.SimplificarResultado(
										(firstConstant * funciones
												.getdenominador())
												- (firstY * funciones
														.getnumerador()),
										(funciones.getdenominador() * firstX)));

						metodo += funciones.getsolucionx();
						metodo += funciones.SistemaCD();
						break;
					default:
						metodo += "x = ";

						metodo += funciones.ResolverEcuacionCompleta(Y,
								secondY, secondX, secondConstant);

						// Ahora la soluccion
						funciones.setsolucionx(funciones
								.SimplificarResultado(
										(secondConstant * funciones
												.getdenominador())
												- (secondY * funciones
														.getnumerador()),
										(funciones.getdenominador() * secondX)));

						metodo += funciones.getsolucionx();
						metodo += funciones.SistemaCD();
						break;
					}
				} else {
					// Se despeja la y y le damos el resultado
					metodo += getString(R.string.sustituirvalorx);

					switch (razon) {
					case 0:
						metodo += "y = ";

						metodo += funciones.ResolverEcuacionCompleta(X,
								firstX, firstY, firstConstant);

						// Ahora la soluccion
						funciones
								.setsoluciony(funciones.SimplificarResultado(
										(firstConstant * funciones
												.getdenominador())
												- (firstX * funciones
														.getnumerador()),
										(funciones.getdenominador() * firstY)));

						metodo += funciones.getsoluciony();
						metodo += funciones.SistemaCD();
						break;
					default:
						metodo += "y = ";

						metodo += funciones.ResolverEcuacionCompleta(X,
								secondX, secondY,
								secondConstant);

						// Ahora la soluccion
						funciones.setsoluciony(funciones
								.SimplificarResultado(
										(secondConstant * funciones
												.getdenominador())
												- (secondX * funciones
														.getnumerador()),
										(funciones.getdenominador() * secondY)));

						metodo += funciones.getsoluciony();
						metodo += funciones.SistemaCD();
						break;
					}
				}

				// paso is not changed here. In animated mode the chain stops on its own, because
				// paso reaches 5 at this step.
				valores.setText(metodo);
			}
			break;
		}
	}

	/**
	 * Metodo que resuelve si es posible las ecuaciones dadas mediante reducción.
	 * 
	 * @param numeroPaso
	 *            numero de paso indicado para resolver el sistema de ecuaciones
	 */
	public void Reduccion(int numeroPaso) {
		// Indicamos el otro TextView
		valores = (TextView) findViewById(R.id.textView3);

		// empezamos a hacer la operacion
		switch (numeroPaso) {
		// Step 1 text starts with the step header. The reduction itself is produced by
		// ReduciryOperar once the unknown is chosen.
		case 1:
			metodo = getString(R.string.paso) + " 1: "
					+ getString(R.string.multiplicarpaso) + "\n";

			if (pasoapaso == 0) {
				// Se crea un alertdialog para elegir la incognita a despejar
				AlertDialog.Builder dialogo = new AlertDialog.Builder(
						PantallaResolucion.this);

				// Se asignan los elementos definidos
				dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
				dialogo.setTitle(getString(R.string.elegirecuacion));
				dialogo.setMessage(getString(R.string.despejarincognita));
				dialogo.setCancelable(false);

				dialogo.setPositiveButton("x",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								// ReduciryOperar gets the chosen unknown, then each equation's
								// coefficients with the chosen unknown's coefficient first, then
								// the other coefficient, then the constant.
								eleccion = X;

								// Operamos y comprobamos si es una ecuacion con infinitas o ninguna soluciones
								metodo += funciones.ReduciryOperar(X,
										firstX, firstY, firstConstant, secondX,
										secondY, secondConstant);

								if (funciones.getimposible() == 2) {
									// Con infinitas soluciones se detendra el paso a paso
									paso = 5;

									// The same parametric form as in the other routines, with x
									// renamed before y for the reason given in Sustitucion.
									metodo += funciones
											.DespejarEcuacionSimplificada(
													firstY, firstX,
													firstConstant)
											.replaceAll("x", "t")
											.replaceAll("y", "x")
											+ "\n" + "\ty = t, t\u2208\u211D\n";
								}

								// No se permite continuar si una vez resuelta la operacion es imposible
								if (funciones.getimposible() == 1) {
									// Se detendra el paso a paso
									paso = 5;
								}

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				dialogo.setNegativeButton("y",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								eleccion = Y;

								// Operamos y comprobamos si es una ecuacion con infinitas o ninguna soluciones
								metodo += funciones.ReduciryOperar(Y,
										firstY, firstX, firstConstant, secondY,
										secondX, secondConstant);

								if (funciones.getimposible() == 2) {
									// Con infinitas soluciones se detendra el paso a paso
									paso = 5;

									metodo += "x = t, t\u2208\u211D\n"
											+ "\t"
											+ funciones
													.DespejarEcuacionSimplificada(
															firstX, firstY,
															firstConstant)
													.replaceAll("x", "t")
											+ "\n";
								}

								// No se permite continuar si una vez resuelta la operacion es imposible
								if (funciones.getimposible() == 1) {
									// Se detendra el paso a paso
									paso = 5;
								}

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				// Se muestra al usuario para su seleccion
				dialogo.setCancelable(false);
				dialogo.show();
				break;
			} else {
				// Se obtiene la razon random utilizando la clase Random
				Random random = new Random();
				// nextInt(2) chooses x for 0 and y for 1 in immediate mode.
				int razon = random.nextInt(2);

				switch (razon) {
				case 0:
					eleccion = X;

					// Operamos y comprobamos si es una ecuacion con infinitas o ninguna soluciones
					metodo += funciones.ReduciryOperar(X, firstX, firstY,
							firstConstant, secondX, secondY, secondConstant);

					if (funciones.getimposible() == 2) {
						// Con infinitas soluciones se detendra el paso a paso
						paso = 5;

						metodo += funciones.DespejarEcuacionSimplificada(
								firstY, firstX, firstConstant).replaceAll("x",
								"t").replaceAll("y", "x")
								+ "\n" + "\ty = t, t\u2208\u211D\n";
					}

					break;
				default:
					eleccion = Y;

					metodo += funciones.ReduciryOperar(Y, firstY, firstX,
							firstConstant, secondY, secondX, secondConstant);

					if (funciones.getimposible() == 2) {
						// Con infinitas soluciones se detendra el paso a paso
						paso = 5;

						metodo += "x = t, t\u2208\u211D\n"
								+ "\t"
								+ funciones
										.DespejarEcuacionSimplificada(firstX,
												firstY, firstConstant)
										.replaceAll("x", "t") + "\n";
					}

					break;
				}

				// No se permite continuar si una vez resuelta la operacion es imposible
				if (funciones.getimposible() == 1) {
					// Se detendra el paso a paso
					paso = 5;
				}

				// A nonzero result shows the text so far and stops. With 0, the code runs on into
				// case 2, where the immediate branch appends step 3.
				if (funciones.getimposible() != 0) {
					valores.setText(metodo);
					break;
				}
			}
		// In animated mode the step text is replaced, and a dialog asks which equation receives
		// the value already found. The message names the unknown that differs from eleccion.
		case 2:
			if (pasoapaso == 0) {
				metodo = "\n" + "\n" + getString(R.string.paso) + " 3: "
						+ getString(R.string.sustituirvalorpaso) + "\n";

				// Se crea un alertdialog para elegir la ecuacion en la que sustituir
				AlertDialog.Builder dialogo = new AlertDialog.Builder(
						PantallaResolucion.this);

				// Se asignan los elementos definidos
				dialogo.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
				dialogo.setTitle(getString(R.string.elegirecuacion));

				if (eleccion == X) {
					dialogo.setMessage(getString(R.string.elegirecuacionsustituir)+" y?");
				} else {
					dialogo.setMessage(getString(R.string.elegirecuacionsustituir)+" x?");
				}

				dialogo.setPositiveButton(funciones.getecuacion1(),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// x is recovered from the first equation as (c1·den −
								// b1·num)/(den·a1), using the numerator and denominator held by
								// funciones.
								if (eleccion == X) {
									// Se despeja la x y le damos el resultado
									metodo += getString(R.string.despejarxprimeraecuacionsustituiry);
									metodo += "x = ";

									metodo += funciones
											.ResolverEcuacionCompleta(
													Y, firstY, firstX,
													firstConstant);

									// Ahora la soluccion
									funciones
											.setsolucionx(funciones
													.SimplificarResultado(
															(firstConstant * funciones
																	.getdenominador())
																	- (firstY * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * firstX)));

									metodo += funciones.getsolucionx();
									metodo += funciones.SistemaCD();
								} else {
									// Se despeja la y y le damos el resultado
									metodo += getString(R.string.despejaryprimeraecuacionsustituirx);
									metodo += "y = ";

									metodo += funciones
											.ResolverEcuacionCompleta(
													X, firstX, firstY,
													firstConstant);

									// Ahora la soluccion
									funciones
											.setsoluciony(funciones
													.SimplificarResultado(
															(firstConstant * funciones
																	.getdenominador())
																	- (firstX * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * firstY)));

									metodo += funciones.getsoluciony();
									metodo += funciones.SistemaCD();
								}

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				dialogo.setNegativeButton(funciones.getecuacion2(),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								// These are the same formulas with the second equation's
								// coefficients.
								if (eleccion == X) {
									// Se despeja la x y le damos el resultado
									metodo += getString(R.string.despejarxsegundaecuacionsustituiry);
									metodo += "x = ";

									metodo += funciones
											.ResolverEcuacionCompleta(
													Y, secondY, secondX,
													secondConstant);

									// Ahora la soluccion
									funciones
											.setsolucionx(funciones
													.SimplificarResultado(
															(secondConstant * funciones
																	.getdenominador())
																	- (secondY * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * secondX)));

									metodo += funciones.getsolucionx();
									metodo += funciones.SistemaCD();
								} else {
									// Se despeja la y y le damos el resultado
									metodo += getString(R.string.despejarysegundaecuacionsustituirx);
									metodo += "y = ";

									metodo += funciones
											.ResolverEcuacionCompleta(
													X, secondX, secondY,
													secondConstant);

									// Ahora la soluccion
									funciones
											.setsoluciony(funciones
													.SimplificarResultado(
															(secondConstant * funciones
																	.getdenominador())
																	- (secondX * funciones
																			.getnumerador()),
															(funciones
																	.getdenominador() * secondY)));

									metodo += funciones.getsoluciony();
									metodo += funciones.SistemaCD();
								}

								// Crea el temporizador
								CrearTemporizador();
							}
						});

				// Se muestra al usuario para su seleccion
				dialogo.setCancelable(false);
				dialogo.show();
			} else {
				// Se obtiene la razon random utilizando la clase Random
				Random random = new Random();
				int razon = random.nextInt(2);

				// Here the header is appended, not assigned, because immediate mode keeps every
				// step in one string.
				metodo += "\n" + "\n" + getString(R.string.paso) + " 3: "
						+ getString(R.string.sustituirvalorpaso) + "\n";

				if (eleccion == X) {
					// Se despeja la x y le damos el resultado
					switch (razon) {
					case 0:
						metodo += getString(R.string.despejarxprimeraecuacionsustituiry);
						metodo += "x = ";

						metodo += funciones.ResolverEcuacionCompleta(Y,
								firstY, firstX, firstConstant);

						// Ahora la soluccion
						funciones
								.setsolucionx(funciones
										.SimplificarResultado(
												(firstConstant * funciones
														.getdenominador())
														- (firstY * funciones
																.getnumerador()),
												(funciones
														.getdenominador() * firstX)));

						metodo += funciones.getsolucionx();
						metodo += funciones.SistemaCD();
						break;
					default:
						metodo += getString(R.string.despejarxsegundaecuacionsustituiry);
						metodo += "x = ";

						metodo += funciones.ResolverEcuacionCompleta(Y,
								secondY, secondX, secondConstant);

						// Ahora la soluccion
						funciones.setsolucionx(funciones
								.SimplificarResultado(
										(secondConstant * funciones
												.getdenominador())
												- (secondY * funciones
														.getnumerador()),
										(funciones.getdenominador() * secondX)));

						metodo += funciones.getsolucionx();
						metodo += funciones.SistemaCD();
						break;
					}
				} else {
					// Se despeja la y y le damos el resultado
					switch (razon) {
					case 0:
						metodo += getString(R.string.despejaryprimeraecuacionsustituirx);
						metodo += "y = ";

						metodo += funciones.ResolverEcuacionCompleta(X,
								firstX, firstY, firstConstant);

						// Ahora la soluccion
						funciones
								.setsoluciony(funciones
										.SimplificarResultado(
												(firstConstant * funciones
														.getdenominador())
														- (firstX * funciones
																.getnumerador()),
												(funciones
														.getdenominador() * firstY)));

						metodo += funciones.getsoluciony();
						metodo += funciones.SistemaCD();
						break;
					default:
						metodo += getString(R.string.despejarysegundaecuacionsustituirx);
						metodo += "y = ";

						metodo += funciones.ResolverEcuacionCompleta(X,
								secondX, secondY, secondConstant);

						// Ahora la soluccion
						funciones
								.setsoluciony(funciones
										.SimplificarResultado(
												(secondConstant * funciones
														.getdenominador())
														- (secondX * funciones
																.getnumerador()),
												(funciones
														.getdenominador() * secondY)));

						metodo += funciones.getsoluciony();
						metodo += funciones.SistemaCD();
						break;
					}
				}

				valores.setText(metodo);
			}
			// paso becomes 5 right after the dialog is shown, before any click. The timer started
			// by the click therefore ends the chain instead of asking for a step 3.
			paso = 5;
			break;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////OPCIONES////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu comes from menurepresentacion, and true makes it visible.
		getMenuInflater().inflate(R.menu.menurepresentacion, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Creamos un switch para indicar que opcion ha sido elegida
		switch (item.getItemId()) {
		// PantallaGrafica receives the same six coefficients under the same keys "a" to "f" that
		// this screen read in onCreate.
		case R.id.representacion:

			// Accedemos a la siguiente pantalla
			Intent actividad = new Intent(PantallaResolucion.this,
					PantallaGrafica.class);

			// Mandamos a la otra actividad la informacion necesaria para su
			// ejecucion
			actividad.putExtra("a", firstX);
			actividad.putExtra("b", firstY);
			actividad.putExtra("c", firstConstant);

			actividad.putExtra("d", secondX);
			actividad.putExtra("e", secondY);
			actividad.putExtra("f", secondConstant);

			startActivity(actividad);
			break;
		}

		// true is returned for every item, so no selection is passed on to the superclass.
		return true;
	}

	/**
	 * Metodo que controla el cambio de orientacion del dispositivo
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Controla el cambio segun la nueva orientacion
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Metodo que controla si se pulsa la tecla de atras del dispositivo
	 */
	@Override
	public void onBackPressed() {
		// In animated mode the running timer is stopped first, so no more ticks try to write to
		// the view after finish.
		if (pasoapaso == 0) {
			// cancelamos el timer y lo limpiamos
			timer.cancel();
			timer.purge();
		}
		
		finish();
	}

	/**
	 * Metodo que controla al destruir
	 */
	@Override
	public void onDestroy() {
		// Liberamos los recursos que ocupa el view
		adView.destroy();

		// The ad view is released before the superclass finishes tearing the activity down.
		super.onDestroy();
	}
}
