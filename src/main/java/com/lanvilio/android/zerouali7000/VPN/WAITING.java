/*
 * Shows a screen with an hourglass image. When a Clock timer fires, it turns the timer off and
 * opens the "Connected" screen; pressing back opens "VPNLIST". Setup runs in two phases:
 * run(CallContext) creates the environments and either applies settings at once (when runtime's
 * REPL flag is set) or queues them, and $define then binds the form, registers the events,
 * evaluates globals, forces deferred properties and creates the components. Events return through
 * dispatchEvent, which checks the sender and applies the handler bound in formEnvironment. The
 * Scheme-callable procedures are ModuleMethods that dispatch through WAITING$frame by selector.
 */
package com.lanvilio.android.zerouali7000.VPN;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class WAITING extends Form implements Runnable {

    // ############ Scheme-specific ################

    public static WAITING instance;

    /**
     * Selector 15 thunk that yields null. $define evaluates it as the value of the
     * *the-null-value* global. Like the other static thunks, it is assigned in the constructor, so
     * it is null until a WAITING has been constructed.
     */
    static ModuleMethod nullValueThunk = null;

    /**
     * Selector 17. In the non-REPL path of run it is wrapped in a Promise, and $define forces it
     * after the form has bound itself.
     */
    static ModuleMethod setFormPropertiesThunk = null;

    /**
     * Selector 19, handed to runtime.addComponentWithinRepl when the REPL flag is set.
     */
    static ModuleMethod image1InitThunk = null;

    /**
     * Selector 20, queued as the Image1 descriptor's init thunk, which $define calls after all
     * components exist.
     */
    static ModuleMethod image1InitNonReplThunk = null;

    /**
     * Selector 21, the Clock1 counterpart of image1InitThunk for the REPL path.
     */
    static ModuleMethod clock1InitThunk = null;

    /**
     * Selector 22, the Clock1 init thunk queued for $define.
     */
    static ModuleMethod clock1InitNonReplThunk = null;

    static final SimpleSymbol lookupHandlerSymbol;

    static final SimpleSymbol dispatchEventSymbol;

    static final SimpleSymbol sendErrorSymbol;

    static final SimpleSymbol addToFormDoAfterCreationSymbol;

    static final SimpleSymbol addToGlobalVarsSymbol;

    static final SimpleSymbol addToComponentsSymbol;

    static final SimpleSymbol addToEventsSymbol;

    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;

    static final SimpleSymbol isBoundInFormEnvironmentSymbol;

    static final SimpleSymbol lookupInFormEnvironmentSymbol;

    static final SimpleSymbol addToFormEnvironmentSymbol;

    static final SimpleSymbol androidLogFormSymbol;

    static final SimpleSymbol timerSymbol;

    static final SimpleSymbol clock1TimerSymbol;

    static final SimpleSymbol textTypeSymbol;

    /**
     * Source position passed to callYailPrimitive together with the open-another-screen call in
     * clock1Timer.
     */
    static final PairWithPosition connectedScreenLocation;

    static final SimpleSymbol timerEnabledSymbol;

    /**
     * Class name given to Invoke.make in $define when the queued Clock1 descriptor is created.
     * clockClassNameRepl holds the same name for the REPL path.
     */
    static final FString clockClassName;

    /**
     * TimerInterval given to Clock1; the Clock reads it as milliseconds, so the timer fires after
     * 3 seconds.
     */
    static final IntNum timerIntervalValue;

    static final SimpleSymbol timerIntervalSymbol;

    static final SimpleSymbol clock1Symbol;

    static final FString clockClassNameRepl;

    static final FString imageClassName;

    static final SimpleSymbol pictureSymbol;

    static final IntNum widthValue;

    static final SimpleSymbol widthSymbol;

    static final IntNum heightValue;

    static final SimpleSymbol heightSymbol;

    static final SimpleSymbol image1Symbol;

    static final FString imageClassNameRepl;

    static final SimpleSymbol backPressedSymbol;

    static final SimpleSymbol waitingBackPressedSymbol;

    /**
     * Source position passed to callYailPrimitive together with the open-another-screen call in
     * backPressed.
     */
    static final PairWithPosition openAnotherScreenLocation;

    static final SimpleSymbol booleanTypeSymbol;

    static final SimpleSymbol titleVisibleSymbol;

    static final SimpleSymbol sizingSymbol;

    static final SimpleSymbol screenOrientationSymbol;

    static final SimpleSymbol appNameSymbol;

    static final SimpleSymbol numberTypeSymbol;

    static final IntNum alignVerticalValue;

    static final SimpleSymbol alignVerticalSymbol;

    /**
     * Name of the global that $define binds to the result of nullValueThunk, which is null.
     */
    static final SimpleSymbol nullValueSymbol;

    /**
     * Member name that processException invokes on the exception to get its message text.
     */
    static final SimpleSymbol getMessageSymbol;

    /**
     * The form's own name. It names both environments, and it is the container in both component
     * descriptors.
     */
    static final SimpleSymbol formNameSymbol;

    static {
        try {
            // readResolve returns the shared interned symbol for the name. A symbol built
            // elsewhere from the same string, as dispatchEvent does with string->symbol, is then
            // the same environment key.
            lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            timerSymbol = (SimpleSymbol)new SimpleSymbol("Timer").readResolve();
            clock1TimerSymbol = (SimpleSymbol)new SimpleSymbol("Clock1$Timer").readResolve();
            textTypeSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            connectedScreenLocation = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1513687882116_0.30388981590820696-0/youngandroidproject/../src/com/lanvilio/android/zerouali7000/VPN/WAITING.yail", 155788);
            timerEnabledSymbol = (SimpleSymbol)new SimpleSymbol("TimerEnabled").readResolve();
            clockClassName = new FString("com.google.appinventor.components.runtime.Clock");
            timerIntervalValue = IntNum.make(3000);
            timerIntervalSymbol = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
            clock1Symbol = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
            clockClassNameRepl = new FString("com.google.appinventor.components.runtime.Clock");
            imageClassName = new FString("com.google.appinventor.components.runtime.Image");
            pictureSymbol = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
            widthValue = IntNum.make(-1020);
            widthSymbol = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
            heightValue = IntNum.make(-1020);
            heightSymbol = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
            image1Symbol = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
            imageClassNameRepl = new FString("com.google.appinventor.components.runtime.Image");
            backPressedSymbol = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
            waitingBackPressedSymbol = (SimpleSymbol)new SimpleSymbol("WAITING$BackPressed").readResolve();
            openAnotherScreenLocation = PairWithPosition.make(textTypeSymbol, LList.Empty, "/tmp/1513687882116_0.30388981590820696-0/youngandroidproject/../src/com/lanvilio/android/zerouali7000/VPN/WAITING.yail", 73806);
            booleanTypeSymbol = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            titleVisibleSymbol = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
            sizingSymbol = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
            screenOrientationSymbol = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
            appNameSymbol = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
            numberTypeSymbol = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalSymbol = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
            nullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            formNameSymbol = (SimpleSymbol)new SimpleSymbol("WAITING").readResolve();
        }
        catch (Throwable t) {
            // A static initializer cannot declare checked exceptions, so rethrow lets any
            // Throwable escape unchanged.
            throw rethrow(t);
        }
    }

    // ############ Frames and environments ################

    public Boolean debugForm;

    // Components; filled in by name from the component descriptors in $define.
    public Clock Clock1;

    /**
     * Set by $define through set-field!, which finds the field by name, so the field name must
     * equal the Image1 symbol exactly.
     */
    public Image Image1;

    /**
     * Maps symbols to the form itself, the components and the event handler procedures such as
     * Clock1$Timer. run creates it.
     */
    public Environment formEnvironment;

    /**
     * Holds the global variables, under the environment name "WAITING-global-vars".
     */
    public Environment globalVarEnvironment;

    public Symbol formNameSymbolValue;

    /**
     * Pairs of (component name . event name), consed newest first. $define registers them in that
     * order without reversing the list.
     */
    public LList eventsToRegister;

    /**
     * Four-element lists of (container, class name, component name, init thunk), consed newest
     * first. $define reverses the list to get creation order.
     */
    public LList componentsToCreate;

    /**
     * Two-element lists of (name, value thunk). $define reverses the list and binds each name to
     * the thunk's result.
     */
    public LList globalVarsToCreate;

    /**
     * Promises that $define forces in the order they were added.
     */
    public LList formDoAfterCreation;

    /**
     * Each ModuleMethod field wraps one WAITING$frame selector. The constructor creates them, and
     * the number passed there must match a case in the frame.
     */
    public final ModuleMethod androidLogFormProc;

    public final ModuleMethod addToFormEnvironmentProc;

    public final ModuleMethod lookupInFormEnvironmentProc;

    public final ModuleMethod isBoundInFormEnvironmentProc;

    public final ModuleMethod addToGlobalVarEnvironmentProc;

    public final ModuleMethod addToEventsProc;

    public final ModuleMethod addToComponentsProc;

    public final ModuleMethod addToGlobalVarsProc;

    public final ModuleMethod addToFormDoAfterCreationProc;

    public final ModuleMethod sendErrorProc;

    public final ModuleMethod processExceptionProc;

    public final ModuleMethod dispatchEventProc;

    public final ModuleMethod lookupHandlerProc;

    public final ModuleMethod defineProc;

    /**
     * Selector 18. It is bound under WAITING$BackPressed, which must equal the name that
     * lookupHandler builds for the form's BackPressed event.
     */
    public final ModuleMethod backPressedProc;

    /**
     * Selector 23. It is bound under Clock1$Timer, the name lookupHandler has to produce for
     * Clock1's Timer event.
     */
    public final ModuleMethod clock1TimerProc;

    // ############ Methods such as procedures, thunks, lambdas, etc. ################

    public final void run(final CallContext context) throws Throwable {
        // Receives the values that the REPL branches write. The non-REPL path writes nothing to
        // it.
        final Consumer result = context.consumer;
        ((Runnable)require.find("com.google.youngandroid.runtime")).run();
        this.debugForm = Boolean.FALSE;
        // The environment takes the form's name, "WAITING".
        this.formEnvironment = Environment.make(misc.symbol$To$String(WAITING.formNameSymbol));
        // For example, "WAITING" plus "-global-vars" gives "WAITING-global-vars".
        final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(WAITING.formNameSymbol), "-global-vars");
        this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared here; $define sets it to this form only after run has returned.
        WAITING.instance = null;
        this.formNameSymbolValue = WAITING.formNameSymbol;
        // All four queues start empty on each run, so nothing queued by an earlier run is
        // replayed.
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        this.formDoAfterCreation = LList.Empty;
        ((Runnable)require.find("com.google.youngandroid.runtime")).run();
        // The REPL flag counts as set for any value other than Boolean.FALSE. When it is set, the
        // form properties are applied right away; otherwise they wait for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.alignVerticalSymbol, WAITING.alignVerticalValue, WAITING.numberTypeSymbol);
            runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.appNameSymbol, "VPN", WAITING.textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.screenOrientationSymbol, "portrait", WAITING.textTypeSymbol);
            runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.sizingSymbol, "Responsive", WAITING.textTypeSymbol);
            // Only the result of the last setter is written to the consumer.
            Values.writeValues(runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.titleVisibleSymbol, Boolean.FALSE, WAITING.booleanTypeSymbol), result);
        }
        else {
            // The Promise lets $define evaluate the property thunk once, after the form has bound
            // itself under its name.
            this.addToFormDoAfterCreation(new Promise(WAITING.setFormPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // With the REPL flag set, the handler goes into runtime's current form environment;
            // otherwise it goes into this form's formEnvironment.
            runtime.addToCurrentFormEnvironment(WAITING.waitingBackPressedSymbol, this.backPressedProc);
        }
        else {
            this.addToFormEnvironment(WAITING.waitingBackPressedSymbol, this.backPressedProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // With the REPL flag set, the event is delegated to runtime's current form now;
            // otherwise the (form, event) pair waits for $define.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "WAITING", "BackPressed");
        }
        else {
            this.addToEvents(WAITING.formNameSymbol, WAITING.backPressedSymbol);
        }
        // Cleared before the component is created again, either by the REPL call or by $define's
        // set-field!.
        this.Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // With the REPL flag set, the component is added now using the selector 19 thunk;
            // otherwise a descriptor carrying the selector 20 thunk is queued.
            Values.writeValues(runtime.addComponentWithinRepl(WAITING.formNameSymbol, WAITING.imageClassNameRepl, WAITING.image1Symbol, WAITING.image1InitThunk), result);
        }
        else {
            this.addToComponents(WAITING.formNameSymbol, WAITING.imageClassName, WAITING.image1Symbol, WAITING.image1InitNonReplThunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(WAITING.formNameSymbol, WAITING.clockClassNameRepl, WAITING.clock1Symbol, WAITING.clock1InitThunk), result);
        }
        else {
            this.addToComponents(WAITING.formNameSymbol, WAITING.clockClassName, WAITING.clock1Symbol, WAITING.clock1InitNonReplThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(WAITING.clock1TimerSymbol, this.clock1TimerProc);
        }
        else {
            this.addToFormEnvironment(WAITING.clock1TimerSymbol, this.clock1TimerProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
        }
        else {
            this.addToEvents(WAITING.clock1Symbol, WAITING.timerSymbol);
        }
        // Runs after every handler, event and component has been added or queued.
        runtime.initRuntime();
    }

    /* Joins the names of the given symbols into one symbol */
    public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
        // Every element must be a Symbol, or the cast in the loop throws ClassCastException. For
        // example, symbols Clock1 and $Timer give the symbol Clock1$Timer.
        final LList args = LList.makeList(argsArray, 0);
        final StringBuilder builder = new StringBuilder();
        for (Object currentItem = args; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
            final Object sym = ((Pair)currentItem).getCar();
            builder.append(misc.symbol$To$String((Symbol)sym));
        }
        return misc.string$To$Symbol(builder.toString());
    }

    /**
     * Body of the selector 15 thunk, so *the-null-value* is bound to null.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Sets the same five form properties as the REPL branch of run and returns the result of the
     * last setter. It runs when $define forces its Promise.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.alignVerticalSymbol, WAITING.alignVerticalValue, WAITING.numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.appNameSymbol, "VPN", WAITING.textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.screenOrientationSymbol, "portrait", WAITING.textTypeSymbol);
        runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.sizingSymbol, "Responsive", WAITING.textTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(WAITING.formNameSymbol, WAITING.titleVisibleSymbol, Boolean.FALSE, WAITING.booleanTypeSymbol);
    }

    /**
     * setThisForm comes first so the runtime treats this form as current before it opens the
     * VPNLIST screen.
     */
    public Object backPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("VPNLIST"), WAITING.openAnotherScreenLocation, "open another screen");
    }

    /**
     * Used in the REPL path. Its body is the same as setImage1PropertiesNonRepl, so a change to
     * one must be made to both.
     */
    static Object setImage1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.heightSymbol, WAITING.heightValue, WAITING.numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.widthSymbol, WAITING.widthValue, WAITING.numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.pictureSymbol, "hourglass.png", WAITING.textTypeSymbol);
    }

    /**
     * Init thunk for the queued Image1 descriptor. It runs in $define after every component
     * exists.
     */
    static Object setImage1PropertiesNonRepl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.heightSymbol, WAITING.heightValue, WAITING.numberTypeSymbol);
        runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.widthSymbol, WAITING.widthValue, WAITING.numberTypeSymbol);
        return runtime.setAndCoerceProperty$Ex(WAITING.image1Symbol, WAITING.pictureSymbol, "hourglass.png", WAITING.textTypeSymbol);
    }

    /**
     * REPL-path init for Clock1; it sets only TimerInterval.
     */
    static Object setClock1Interval() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WAITING.clock1Symbol, WAITING.timerIntervalSymbol, WAITING.timerIntervalValue, WAITING.numberTypeSymbol);
    }

    /**
     * Queued-path init for Clock1. It runs after both components have been created.
     */
    static Object setClock1IntervalNonRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(WAITING.clock1Symbol, WAITING.timerIntervalSymbol, WAITING.timerIntervalValue, WAITING.numberTypeSymbol);
    }

    /**
     * Handler for Clock1's Timer event.
     */
    public Object clock1Timer() throws Throwable {
        runtime.setThisForm();
        // Turning TimerEnabled off first stops the clock from firing again before the Connected
        // screen is opened.
        runtime.setAndCoerceProperty$Ex(WAITING.clock1Symbol, WAITING.timerEnabledSymbol, Boolean.FALSE, WAITING.booleanTypeSymbol);
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Connected"), WAITING.connectedScreenLocation, "open another screen");
    }

    /**
     * Creates the form and the procedure objects that dispatch through its frame.
     */
    public WAITING() {
        // Registers this instance with Kawa's module registry.
        ModuleInfo.register(this);
        // One frame is shared by every ModuleMethod below. frame.form is set before any of them
        // exists.
        final WAITING$frame frame = new WAITING$frame();
        frame.form = this;
        // Each selector number passed here picks the matching case in WAITING$frame's apply and
        // match methods.
        this.androidLogFormProc = new ModuleMethod(frame, 1, WAITING.androidLogFormSymbol, 4097);
        this.addToFormEnvironmentProc = new ModuleMethod(frame, 2, WAITING.addToFormEnvironmentSymbol, 8194);
        this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, WAITING.lookupInFormEnvironmentSymbol, 8193);
        this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, WAITING.isBoundInFormEnvironmentSymbol, 4097);
        this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 6, WAITING.addToGlobalVarEnvironmentSymbol, 8194);
        this.addToEventsProc = new ModuleMethod(frame, 7, WAITING.addToEventsSymbol, 8194);
        this.addToComponentsProc = new ModuleMethod(frame, 8, WAITING.addToComponentsSymbol, 16388);
        this.addToGlobalVarsProc = new ModuleMethod(frame, 9, WAITING.addToGlobalVarsSymbol, 8194);
        this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 10, WAITING.addToFormDoAfterCreationSymbol, 4097);
        this.sendErrorProc = new ModuleMethod(frame, 11, WAITING.sendErrorSymbol, 4097);
        this.processExceptionProc = new ModuleMethod(frame, 12, "process-exception", 4097);
        this.dispatchEventProc = new ModuleMethod(frame, 13, WAITING.dispatchEventSymbol, 16388);
        this.lookupHandlerProc = new ModuleMethod(frame, 14, WAITING.lookupHandlerSymbol, 8194);
        // The source-location property gives the thunk a position for error reports.
        ModuleMethod nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime4234781537275481611.scm:552");
        // Each construction replaces the static thunks, so they point at the frame of the most
        // recently built form.
        WAITING.nullValueThunk = nullValueThunk;
        this.defineProc = new ModuleMethod(frame, 16, "$define", 0);
        WAITING.setFormPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        // Named with the symbol it is bound under in formEnvironment.
        this.backPressedProc = new ModuleMethod(frame, 18, WAITING.waitingBackPressedSymbol, 0);
        WAITING.image1InitThunk = new ModuleMethod(frame, 19, null, 0);
        WAITING.image1InitNonReplThunk = new ModuleMethod(frame, 20, null, 0);
        WAITING.clock1InitThunk = new ModuleMethod(frame, 21, null, 0);
        WAITING.clock1InitNonReplThunk = new ModuleMethod(frame, 22, null, 0);
        this.clock1TimerProc = new ModuleMethod(frame, 23, WAITING.clock1TimerSymbol, 0);
    }

    public void androidLogForm(final Object message) {
    }

    /**
     * put replaces any earlier binding for the same name.
     */
    public void addToFormEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
        this.formEnvironment.put(name, value);
    }

    /**
     * Before run creates formEnvironment, this returns the default. For example, the one-argument
     * form returns FALSE for Clock1 until $define binds it.
     */
    public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
        return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
    }

    /**
     * Uses FALSE as the default. $define passes that on as a container if a descriptor names an
     * unbound container.
     */
    public Object lookupInFormEnvironment(final Symbol name) {
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for null, so it requires run to have
     * created formEnvironment.
     */
    public boolean isBoundInFormEnvironment(final Symbol name) {
        return this.formEnvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
        this.globalVarEnvironment.put(name, value);
    }

    /**
     * Pushes (componentName . eventName) to the front of the list; $define reads the two names
     * back with car and cdr.
     */
    public void addToEvents(final Object componentName, final Object eventName) {
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
    }

    /**
     * The element order (container, type, name, thunk) is the order $define reads with car, cadr,
     * caddr and cadddr.
     */
    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
    }

    public void addToGlobalVars(final Object name, final Object thunk) {
        this.globalVarsToCreate = lists.cons(LList.list2(name, thunk), this.globalVarsToCreate);
    }

    /**
     * Entries are pushed to the front; $define reverses the list before forcing them.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
    }

    /**
     * A null error is forwarded to RetValManager as null instead of a string.
     */
    public void sendError(final Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(final Object ex) {
        try {
            // Calls getMessage on the exception through Kawa's named-part lookup.
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, WAITING.getMessageSymbol));
            // The alert title is the YailRuntimeError's error type, or "Runtime Error" for any
            // other throwable.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
        }
        catch (Throwable t) {
            // Any failure inside this handler is rethrown unchecked.
            throw rethrow(t);
        }
    }

    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        boolean result = false;
        // Interned, so this symbol is the same key that addToFormEnvironment used for the
        // component.
        final Symbol componentSymbol = misc.string$To$Symbol(componentName);
        if (this.isBoundInFormEnvironment(componentSymbol)) {
            // The identity test makes sure the event came from the exact component object bound
            // under that name.
            if (this.lookupInFormEnvironment(componentSymbol) == component) {
                final Object handler = this.lookupHandler(componentName, eventName);
                try {
                    // The event's argument array becomes the handler's argument list. For example,
                    // Clock1's Timer event passes none.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    result = true;
                }
                catch (Throwable x) {
                    this.androidLogForm(x.getMessage());
                    x.printStackTrace();
                    this.processException(x);
                }
            }
        }
        else {
            // For a component name that is not bound, delegation is removed so later events for it
            // are not routed here.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return result;
    }

    public Object lookupHandler(final Object componentName, final Object eventName) {
        // The name built by makeFullEventName must match a binding made in run, such as
        // Clock1$Timer. A name with no binding gives FALSE.
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            // Makes Scheme the default language for the Kawa calls that follow.
            Language.setDefaults(Scheme.getInstance());
            try {
                // Calls the no-argument run, which runs run(CallContext). A failure there is
                // reported, and setup still continues.
                this.run();
            }
            catch (Exception e) {
                this.androidLogForm(e.getMessage());
                this.processException(e);
            }
            // Set only after run returns, since run clears it.
            WAITING.instance = this;
            // The form binds itself under its own name. Component descriptors name the form as
            // their container, and the container lookup below needs that binding.
            this.addToFormEnvironment(WAITING.formNameSymbol, this);
            // Registers each queued event with this form, newest first.
            for (Object currentItem = this.eventsToRegister; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                final Object event = ((Pair)currentItem).getCar();
                final Object componentName = lists.car.apply1(event);
                final Object eventName = lists.cdr.apply1(event);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            // A YailRuntimeError in any step below is reported through processException and ends
            // the remaining steps.
            try {
                // Consed last, so after the reverse it is evaluated after any other queued
                // globals.
                this.addToGlobalVars(WAITING.nullValueSymbol, WAITING.nullValueThunk);
                final LList varValPairs = lists.reverse(this.globalVarsToCreate);
                for (Object currentItem = varValPairs; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    final Object var = lists.car.apply1(element);
                    final Object valThunk = lists.cadr.apply1(element);
                    // Each value thunk is called once, and its result is bound under the
                    // variable's symbol.
                    this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Forces the promises in the order they were queued; the first is the
                // form-property promise from run.
                for (Object i = lists.reverse(this.formDoAfterCreation); i != LList.Empty; i = ((Pair)i).getCdr()) {
                    misc.force(((Pair)i).getCar());
                }
                // Reversed to creation order, Image1 before Clock1. The three passes below create
                // every component first, then run the init thunks, then call callInitialize, so no
                // init thunk runs before all components exist.
                final LList componentDescriptors = lists.reverse(this.componentsToCreate);
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    final Object componentName = lists.caddr.apply1(element);
                    final Object componentType = lists.cadr.apply1(element);
                    final Object container = lists.car.apply1(element);
                    // Both descriptors name WAITING, which was bound to this form above.
                    final Object containerObject = this.lookupInFormEnvironment((Symbol)container);
                    // Constructs the named component class, passing the container object to its
                    // constructor.
                    final Object component = Invoke.make.apply2(componentType, containerObject);
                    // Stores the new component in the field whose name matches componentName, such
                    // as Image1.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    this.addToFormEnvironment((Symbol)componentName, component);
                }
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    final Object initThunk = lists.cadddr.apply1(element);
                    // FALSE marks a descriptor that has no init thunk.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    final Object componentName = lists.caddr.apply1(element);
                    // Reads the component back from its field by name and hands it to
                    // callInitialize.
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            }
            catch (YailRuntimeError e2) {
                this.processException(e2);
            }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void run() {
        // Swaps in VoidConsumer so that values written during run(context) are discarded.
        // runCleanup then restores the saved consumer and rethrows any captured exception.
        final CallContext context = CallContext.getInstance();
        final Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable exception = null;
        try {
            this.run(context);
        }
        catch (Throwable e) {
            exception = e;
        }
        finally {
            ModuleBody.runCleanup(context, exception, consumer);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast to T bypasses the compiler's checked-exception rules. The
        // RuntimeException return type lets callers write "throw rethrow(t)".
        throw (T)thrown;
    }
}
