/*
 * Builds the first screen from queued descriptors and routes its events to Scheme procedures. The
 * constructor creates the frame-backed procedures. $define sets Scheme as the language and calls
 * run(), which makes the form and global-variable environments. Outside the REPL, run() also
 * queues the Button1 descriptor, binds the Button1$Click handler and queues its Click event.
 * $define then registers the queued events, evaluates the global variables, and builds, fills in
 * and initializes each component. dispatchEvent finds a handler in the form environment under the
 * name Component$Event, applies it to the event arguments and reports failures through
 * processException.
 */
package com.lanvilio.android.zerouali7000.VPN;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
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
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The list the app starts on and returns to. Its "Connect" button opens the "WAITING" screen.
 */
public class VPNLIST extends Form implements Runnable {

    // ############ Scheme-specific ################

    public static VPNLIST instance;

    /**
     * Selector 15; $define applies it and binds its null result to *the-null-value* in the
     * global-variable environment. Each VPNLIST constructor replaces these static thunks.
     */
    static ModuleMethod nullValueThunk = null;

    /**
     * Selector 17, passed to addComponentWithinRepl in the REPL path; it sets Button1's Text to
     * "Connect".
     */
    static ModuleMethod button1InitThunk = null;

    /**
     * Selector 18, stored as the fourth element of the queued Button1 descriptor and applied in
     * $define's init-thunk pass.
     */
    static ModuleMethod button1InitNonReplThunk = null;

    static final SimpleSymbol clickSymbol = (SimpleSymbol)new SimpleSymbol("Click").readResolve();

    /**
     * The full event name lookupHandler builds for Button1 and Click; run binds button1ClickProc
     * under it.
     */
    static final SimpleSymbol button1ClickSymbol = (SimpleSymbol)new SimpleSymbol("Button1$Click").readResolve();

    /**
     * Coercion type for the Text property, and the single argument type of the open-another-screen
     * call.
     */
    static final SimpleSymbol textTypeSymbol = (SimpleSymbol)new SimpleSymbol("text").readResolve();

    /** The argument types of the "open another screen" call. */
    static final LList waitingScreenTypes = LList.list1(textTypeSymbol);

    /**
     * The second element of the Button1 descriptor; $define's Invoke.make builds an instance of
     * this class.
     */
    static final FString buttonClassName = new FString("com.google.appinventor.components.runtime.Button");

    static final FString buttonClassNameRepl = new FString("com.google.appinventor.components.runtime.Button");

    static final SimpleSymbol textSymbol = (SimpleSymbol)new SimpleSymbol("Text").readResolve();

    static final SimpleSymbol button1Symbol = (SimpleSymbol)new SimpleSymbol("Button1").readResolve();

    /**
     * Global variable bound to the null that nullValueThunk returns.
     */
    static final SimpleSymbol nullValueSymbol = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();

    /**
     * Method name processException invokes on the exception to get its message.
     */
    static final SimpleSymbol getMessageSymbol = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();

    /**
     * Names the form environment ("VPNLIST") and the global one ("VPNLIST-global-vars"), and is
     * the container of Button1; $define binds it to this form so the container lookup finds the
     * form.
     */
    static final SimpleSymbol formNameSymbol = (SimpleSymbol)new SimpleSymbol("VPNLIST").readResolve();

    // ############ Frames and environments ################

    // Components; filled in by name from the component descriptors in $define.
    public Button Button1;

    /**
     * Holds component objects, event handlers and the form itself, all keyed by symbol;
     * dispatchEvent and lookupHandler read it.
     */
    public Environment formEnvironment;

    public Environment globalVarEnvironment;

    /**
     * Pairs of (component name . event name), newest first because each one is prepended.
     */
    public LList eventsToRegister;

    /**
     * Four-element lists (container, class name, component name, init thunk), newest first;
     * $define reverses them back into call order.
     */
    public LList componentsToCreate;

    /**
     * (name thunk) lists; $define applies each thunk and binds its result under the name.
     */
    public LList globalVarsToCreate;

    /**
     * Selector 19, named Button1$Click; final, so only the constructor can set it.
     */
    public final ModuleMethod button1ClickProc;

    // ############ Methods such as procedures, thunks, lambdas, etc. ################

    public final void run(final CallContext context) throws Throwable {
        // Only the REPL path writes here, and run() has already swapped in VoidConsumer, so the
        // values written are dropped.
        final Consumer result = context.consumer;
        ((Runnable)require.find("com.google.youngandroid.runtime")).run();
        this.formEnvironment = Environment.make(misc.symbol$To$String(VPNLIST.formNameSymbol));
        final FString globalVarsName = strings.stringAppend(misc.symbol$To$String(VPNLIST.formNameSymbol), "-global-vars");
        this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared while building; $define sets it only after run returns.
        VPNLIST.instance = null;
        // Queues start empty, so a repeated run does not replay entries from before.
        this.eventsToRegister = LList.Empty;
        this.componentsToCreate = LList.Empty;
        this.globalVarsToCreate = LList.Empty;
        ((Runnable)require.find("com.google.youngandroid.runtime")).run();
        // In the REPL the live form is changed right away; otherwise $define replays the queues.
        this.Button1 = null;
        // The REPL flag counts as true for any value other than Boolean.FALSE.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(VPNLIST.formNameSymbol, VPNLIST.buttonClassNameRepl, VPNLIST.button1Symbol, VPNLIST.button1InitThunk), result);
        }
        else {
            // Queues ("VPNLIST", Button class, Button1, thunk 18); $define creates the button
            // later, after the form is bound under "VPNLIST".
            this.addToComponents(VPNLIST.formNameSymbol, VPNLIST.buttonClassName, VPNLIST.button1Symbol, VPNLIST.button1InitNonReplThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(VPNLIST.button1ClickSymbol, this.button1ClickProc);
        }
        else {
            this.addToFormEnvironment(VPNLIST.button1ClickSymbol, this.button1ClickProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "Click");
        }
        else {
            // Only queued here; the event is registered with EventDispatcher in $define, after run
            // returns.
            this.addToEvents(VPNLIST.button1Symbol, VPNLIST.clickSymbol);
        }
        runtime.initRuntime();
    }

    static Object returnNull() {
        return null;
    }

    static Object setButton1Properties() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(VPNLIST.button1Symbol, VPNLIST.textSymbol, "Connect", VPNLIST.textTypeSymbol);
    }

    static Object setButton1PropertiesNonRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(VPNLIST.button1Symbol, VPNLIST.textSymbol, "Connect", VPNLIST.textTypeSymbol);
    }

    /**
     * Sets the current form, then calls the open-another-screen primitive with the single text
     * argument "WAITING".
     */
    public Object button1Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("WAITING"), VPNLIST.waitingScreenTypes, "open another screen");
    }

    /**
     * Creates the form and the procedure objects that dispatch through its frame; a selector
     * changed here must be changed in VPNLIST$frame too.
     */
    public VPNLIST() {
        // Registers this module instance with Kawa before its procedures are made.
        ModuleInfo.register(this);
        final VPNLIST$frame frame = new VPNLIST$frame();
        // Must be set before any procedure is applied, since selector 19 calls an instance method
        // through this field.
        frame.form = this;
        // Selectors must match the cases in VPNLIST$frame's apply0 and match0, or calls fall
        // through to ModuleBody.
        VPNLIST.nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        VPNLIST.button1InitThunk = new ModuleMethod(frame, 17, null, 0);
        VPNLIST.button1InitNonReplThunk = new ModuleMethod(frame, 18, null, 0);
        this.button1ClickProc = new ModuleMethod(frame, 19, VPNLIST.button1ClickSymbol, 0);
    }

    /**
     * Receives the log messages formatted by the environment and error paths; its body does
     * nothing with them.
     */
    public void androidLogForm(final Object message) {
    }

    public void addToFormEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
        // Putting a name that is already bound replaces its value, as when run and the component
        // loop bind names.
        this.formEnvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
        // Returns the default when the environment is still null or the name is unbound; the
        // one-argument form defaults to Boolean.FALSE.
        return (this.formEnvironment != null && this.formEnvironment.isBound(name)) ? this.formEnvironment.get(name) : defaultValue;
    }

    public Object lookupInFormEnvironment(final Symbol name) {
        return this.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public boolean isBoundInFormEnvironment(final Symbol name) {
        // Needs formEnvironment to be set; it is created in run, so dispatchEvent relies on
        // $define having run.
        return this.formEnvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
        this.globalVarEnvironment.put(name, value);
    }

    public void addToEvents(final Object componentName, final Object eventName) {
        // Prepends, so the list holds the newest event first.
        this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
    }

    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        // Prepends the descriptor; $define reverses the list so components are created in the
        // order they were added.
        this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
    }

    public void addToGlobalVars(final Object name, final Object thunk) {
        this.globalVarsToCreate = lists.cons(LList.list2(name, thunk), this.globalVarsToCreate);
    }

    public void sendError(final Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(final Object ex) {
        try {
            // Calls getMessage on the exception through Kawa's named-part lookup, so any object
            // with that method works.
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, VPNLIST.getMessageSymbol));
            // The alert title is the error type for a YailRuntimeError and "Runtime Error"
            // otherwise; its button reads "End Application".
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
        }
        catch (Throwable t) {
            // Any failure while alerting leaves unchecked through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Returns true only when the component name is bound, bound to this very component, and its
     * handler runs without throwing. An unbound name unregisters the event, so binding it later
     * does not restore it; a name bound to another component returns false and stays registered.
     * For Button1 with Click and no arguments: the name is bound to Button1, Button1$Click is
     * found, button1Click opens WAITING, and the result is true.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        boolean result = false;
        final Symbol symEvent = misc.string$To$Symbol(componentName);
        if (this.isBoundInFormEnvironment(symEvent)) {
            if (this.lookupInFormEnvironment(symEvent) == component) {
                final Object handler = this.lookupHandler(componentName, eventName);
                try {
                    // Turns the argument array, from index 0, into a Scheme list, so each element
                    // becomes one handler argument.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    result = true;
                }
                catch (Throwable x) {
                    this.androidLogForm(x.getMessage());
                    x.printStackTrace();
                    // A failing handler is alerted and the event counts as not handled.
                    this.processException(x);
                }
            }
        }
        else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return result;
    }

    public Object lookupHandler(final Object componentName, final Object eventName) {
        // The full event name joins component and event, so "Button1" and "Click" give the
        // Button1$Click symbol that run bound.
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception escaping run is alerted, and setup goes on with whatever was
                // queued.
                this.run();
            }
            catch (Exception e) {
                this.androidLogForm(e.getMessage());
                this.processException(e);
            }
            VPNLIST.instance = this;
            // Binds the form under "VPNLIST" before the component loop, which looks up the
            // container Button1 names.
            this.addToFormEnvironment(VPNLIST.formNameSymbol, this);
            for (Object currentItem = this.eventsToRegister; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                final Object event = ((Pair)currentItem).getCar();
                final Object componentName = lists.car.apply1(event);
                final Object eventName = lists.cdr.apply1(event);
                // Registered by the string form of each queued name.
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            try {
                // Prepended after run's entries, so after the reversal *the-null-value* is
                // evaluated last; here it is the only global, bound to null.
                this.addToGlobalVars(VPNLIST.nullValueSymbol, VPNLIST.nullValueThunk);
                for (Object currentItem = lists.reverse(this.globalVarsToCreate); currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    // The second element is a thunk; its result, not the thunk itself, is bound.
                    this.addToGlobalVarEnvironment((Symbol)lists.car.apply1(element), Scheme.applyToArgs.apply1(lists.cadr.apply1(element)));
                }
                // Build and bind every component, then run the init thunks, then Initialize.
                final LList componentDescriptors = lists.reverse(this.componentsToCreate);
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object element = ((Pair)currentItem).getCar();
                    final Object componentName = lists.caddr.apply1(element);
                    // A container must already be bound, either this form or a component built
                    // earlier in this loop.
                    final Object containerObject = this.lookupInFormEnvironment((Symbol)lists.car.apply1(element));
                    // Constructs the class named by the descriptor with the container as its only
                    // constructor argument.
                    final Object component = Invoke.make.apply2(lists.cadr.apply1(element), containerObject);
                    // Sets the public field named after the component, such as Button1, so each
                    // component name must match a field.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
                    this.addToFormEnvironment((Symbol)componentName, component);
                }
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    final Object initThunk = lists.cadddr.apply1(((Pair)currentItem).getCar());
                    // A descriptor whose thunk is #f gets no property setup; Button1's thunk 18
                    // sets Text to "Connect".
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object currentItem = componentDescriptors; currentItem != LList.Empty; currentItem = ((Pair)currentItem).getCdr()) {
                    // Reads each component back from its field and fires its Initialize after all
                    // properties are set.
                    this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair)currentItem).getCar())));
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
        final CallContext context = CallContext.getInstance();
        final Consumer consumer = context.consumer;
        // Output is discarded during run; the saved consumer goes to runCleanup with any caught
        // throwable.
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
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write "throw rethrow(t)".
        throw (T)thrown;
    }
}
