/*
 * Builds one App Inventor screen whose button and back key both open the screen named VPNLIST,
 * with a banner ad and an interstitial ad that are loaded when the screen initializes; the banner
 * is made visible once its ad has loaded. run(CallContext) describes the screen step by step: in
 * the REPL each property, handler binding, event and component is applied at once through the
 * runtime, and otherwise each is queued in a list. $define calls run and then drains those lists
 * in a fixed order: the screen's own binding, events, global variables, queued form thunks, and
 * components in three passes. Connected$frame routes the ModuleMethod objects built in the
 * constructor back to the methods here by selector number, so an instance must be constructed
 * before $define or run is called.
 */
package com.lanvilio.android.zerouali7000.VPN;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TableArrangement;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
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

/**
 * Each component is also a public field whose name equals its component symbol. $define stores the
 * created components with SlotSet by that name and reads them back with SlotGet for
 * callInitialize, so renaming a field without its symbol breaks setup.
 */
public class Connected extends Form implements Runnable {
    /**
     * Static handle to the live screen: run clears it, and $define sets it to this once run has
     * returned or failed.
     */
    public static Connected Connected;
    /**
     * The thunk fields are static but are assigned in the constructor, so they stay null until an
     * instance exists, and each new instance replaces them with methods bound to its own frame.
     */
    static ModuleMethod returnNullThunk = null;
    static ModuleMethod setFormPropertiesThunk = null;
    static ModuleMethod horizontalArrangement1InitThunk = null;
    static ModuleMethod horizontalArrangement1DeferredThunk = null;
    static ModuleMethod tableArrangement1InitThunk = null;
    static ModuleMethod tableArrangement1DeferredThunk = null;
    static ModuleMethod image1InitThunk = null;
    static ModuleMethod image1DeferredThunk = null;
    static ModuleMethod label1InitThunk = null;
    static ModuleMethod label1DeferredThunk = null;
    static ModuleMethod horizontalArrangement3InitThunk = null;
    static ModuleMethod horizontalArrangement3DeferredThunk = null;
    static ModuleMethod button1InitThunk = null;
    static ModuleMethod button1DeferredThunk = null;
    static ModuleMethod horizontalArrangement2InitThunk = null;
    static ModuleMethod horizontalArrangement2DeferredThunk = null;
    static ModuleMethod adMobBanner1InitThunk = null;
    static ModuleMethod adMobBanner1DeferredThunk = null;
    static ModuleMethod adMobInterstitial1InitThunk = null;
    static ModuleMethod adMobInterstitial1DeferredThunk = null;
    /**
     * Each class name exists as two equal but separate strings: one is passed on the REPL path and
     * the other is queued for $define.
     */
    static final FString adMobBannerClassName;
    static final FString adMobBannerClassName2;
    static final SimpleSymbol adMobBanner1AdLoadedSym;
    static final SimpleSymbol adMobBanner1Sym;
    static final SimpleSymbol adMobInterstitial1Sym;
    static final SimpleSymbol addToComponentsSym;
    static final SimpleSymbol addToEventsSym;
    static final SimpleSymbol addToFormDoAfterCreationSym;
    static final SimpleSymbol addToFormEnvironmentSym;
    static final SimpleSymbol addToGlobalVarEnvironmentSym;
    static final SimpleSymbol addToGlobalVarsSym;
    static final SimpleSymbol adLoadedSym;
    static final SimpleSymbol adUnitIdSym;
    static final SimpleSymbol androidLogFormSym;
    static final SimpleSymbol appNameSym;
    static final SimpleSymbol backPressedSym;
    static final PairWithPosition backPressedPosition;
    static final SimpleSymbol backgroundColorSym;
    static final SimpleSymbol booleanSym;
    static final SimpleSymbol button1ClickSym;
    static final PairWithPosition button1ClickPosition;
    static final SimpleSymbol button1Sym;
    static final FString buttonClassName;
    static final FString buttonClassName2;
    static final SimpleSymbol clickSym;
    static final SimpleSymbol columnSym;
    static final SimpleSymbol columnsSym;
    static final SimpleSymbol connectedBackPressedSym;
    static final SimpleSymbol connectedInitializeSym;
    static final SimpleSymbol connectedSym;
    static final SimpleSymbol dispatchEventSym;
    static final FString horizontalArrangementClassName;
    static final FString horizontalArrangementClassName2;
    static final FString horizontalArrangementClassName3;
    static final FString horizontalArrangementClassName4;
    static final FString horizontalArrangementClassName5;
    static final FString horizontalArrangementClassName6;
    static final SimpleSymbol horizontalArrangement1Sym;
    static final SimpleSymbol horizontalArrangement2Sym;
    static final SimpleSymbol horizontalArrangement3Sym;
    static final FString imageClassName;
    static final FString imageClassName2;
    static final SimpleSymbol image1Sym;
    static final SimpleSymbol initializeSym;
    static final SimpleSymbol isBoundInFormEnvironmentSym;
    static final FString labelClassName;
    static final FString labelClassName2;
    static final SimpleSymbol label1Sym;
    static final SimpleSymbol loadAdSym;
    static final SimpleSymbol lookupHandlerSym;
    static final SimpleSymbol lookupInFormEnvironmentSym;
    static final SimpleSymbol nullValueSym;
    static final SimpleSymbol sendErrorSym;
    static final FString tableArrangementClassName;
    static final FString tableArrangementClassName2;
    static final SimpleSymbol tableArrangement1Sym;
    static final SimpleSymbol textSym;
    static final SimpleSymbol visibleSym;
    static final SimpleSymbol widthSym;
    static final FString interstitialClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
    static final FString interstitialClassName2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
    /**
     * readResolve returns the interned SimpleSymbol for the name, so these are the same symbol
     * objects that the runtime and Environment lookups use.
     */
    static final SimpleSymbol heightSym = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
    static final SimpleSymbol numberSym = (SimpleSymbol) new SimpleSymbol("number").readResolve();
    /**
     * Numeric property values, passed to setAndCoerceProperty$Ex together with the number type
     * symbol.
     */
    static final IntNum intTwo = IntNum.make(2);
    static final SimpleSymbol alignVerticalSym = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
    static final SimpleSymbol pictureSym = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
    public HorizontalArrangement Horizontal_Arrangement1 = null;
    static final SimpleSymbol fontBoldSym = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
    static final SimpleSymbol fontSizeSym = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
    static final IntNum intTwenty = IntNum.make(20);
    static final SimpleSymbol textPropSym = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
    static final SimpleSymbol textColorSym = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
    static final IntNum intMinus1030 = IntNum.make(-1030);
    static final IntNum intZero = IntNum.make(0);
    static final SimpleSymbol rowSym = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
    /**
     * Built with the word-array form of IntNum.make, with a zero second word; used as Button1's
     * BackgroundColor.
     */
    static final IntNum intBackgroundColor = IntNum.make(new int[]{-43230, 0});
    static final IntNum intOne = IntNum.make(1);
    static final IntNum intMinusTwo = IntNum.make(-2);
    static final SimpleSymbol screenOrientationSym = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
    static final SimpleSymbol sizingSym = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
    static final SimpleSymbol titleVisibleSym = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
    static final SimpleSymbol testModeSym = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
    static final IntNum intTextColor = IntNum.make(new int[]{-11751600, 0});
    static final SimpleSymbol getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
    /**
     * Debug flag for the form, set to Boolean.FALSE at the start of run.
     */
    public Boolean $Stdebug$Mnform$St;
    public ThunkableAdMobBanner AdMob_Banner1;
    public ThunkableAdMobInterstitial AdMob_Interstitial1;
    public Button Button1;
    public HorizontalArrangement Horizontal_Arrangement2;
    public HorizontalArrangement Horizontal_Arrangement3;
    public Image Image1;
    public Label Label1;
    public TableArrangement Table_Arrangement1;
    /**
     * Queues filled by run outside the REPL. Each addTo method conses onto the front, so the lists
     * hold entries newest first, and $define reverses them before use.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Binds the screen, component and handler symbols to their objects; it is created in run and
     * named after the screen symbol.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Holds global variable values; $define fills it from global$Mnvars$Mnto$Mncreate.
     */
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * ModuleMethod handles for the methods below, each bound to Connected$frame with a selector
     * that must match that class's case labels.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Connected$BackPressed;
    public final ModuleMethod Connected$Initialize;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod AdMob_Banner1$AdLoaded;

    // Registers the form properties, event handlers and components, either live in the REPL
    // or queued for $define.
    public final void run(CallContext $ctx) throws Throwable {
        // Values from REPL-path calls are written to this consumer; run() swaps in a VoidConsumer
        // first, so when called that way they are discarded.
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the screen symbol; the global one appends
        // -global-vars, giving Connected-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(connectedSym));
        FString globalEnvName = strings.stringAppend(misc.symbol$To$String(connectedSym), "-global-vars");
        // stringAppend returns an FString; the null test only guards the toString call.
        this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
        // Cleared here and set again by $define once run has finished.
        Connected = null;
        this.form$Mnname$Mnsymbol = connectedSym;
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Every step below branches on the runtime's REPL flag. Any value other than Boolean.FALSE
        // counts as the REPL, where the change is applied now; otherwise the change is queued for
        // $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(connectedSym, appNameSym, "VPN", textSym);
            runtime.setAndCoerceProperty$Ex(connectedSym, screenOrientationSym, "portrait", textSym);
            runtime.setAndCoerceProperty$Ex(connectedSym, sizingSym, "Responsive", textSym);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(connectedSym, titleVisibleSym, Boolean.FALSE, booleanSym), $result);
        } else {
            // Wrapped in a Promise so that $define forces it once, after global variables exist
            // and before any component is created.
            addToFormDoAfterCreation(new Promise(setFormPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Handlers are bound under names such as Connected$BackPressed, which lookupHandler
            // rebuilds from the component and event names when an event arrives.
            runtime.addToCurrentFormEnvironment(connectedBackPressedSym, this.Connected$BackPressed);
        } else {
            addToFormEnvironment(connectedBackPressedSym, this.Connected$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Connected", "BackPressed");
        } else {
            // Queued as a (component . event) pair; $define registers each pair with the
            // EventDispatcher for this form.
            addToEvents(connectedSym, backPressedSym);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(connectedInitializeSym, this.Connected$Initialize);
        } else {
            addToFormEnvironment(connectedInitializeSym, this.Connected$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Connected", "Initialize");
        } else {
            addToEvents(connectedSym, initializeSym);
        }
        // The field is cleared before creation; outside the REPL, $define fills it in by name with
        // SlotSet.
        this.Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(connectedSym, horizontalArrangementClassName, horizontalArrangement1Sym, horizontalArrangement1InitThunk), $result);
        } else {
            // Queued entries are (container type name thunk). A container must be queued before
            // its children, because $define creates components in queue order and looks each
            // container up in the form environment.
            addToComponents(connectedSym, horizontalArrangementClassName2, horizontalArrangement1Sym, horizontalArrangement1DeferredThunk);
        }
        this.Table_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Table_Arrangement1 sits inside Horizontal_Arrangement1, and Image1 and Label1 below
            // sit inside Table_Arrangement1.
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, tableArrangementClassName, tableArrangement1Sym, tableArrangement1InitThunk), $result);
        } else {
            addToComponents(horizontalArrangement1Sym, tableArrangementClassName2, tableArrangement1Sym, tableArrangement1DeferredThunk);
        }
        this.Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Sym, imageClassName, image1Sym, image1InitThunk), $result);
        } else {
            addToComponents(tableArrangement1Sym, imageClassName2, image1Sym, image1DeferredThunk);
        }
        this.Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Sym, labelClassName, label1Sym, label1InitThunk), $result);
        } else {
            addToComponents(tableArrangement1Sym, labelClassName2, label1Sym, label1DeferredThunk);
        }
        this.Horizontal_Arrangement3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Horizontal_Arrangement3 and Horizontal_Arrangement2 are children of the screen
            // itself, as is the interstitial further down.
            Values.writeValues(runtime.addComponentWithinRepl(connectedSym, horizontalArrangementClassName5, horizontalArrangement3Sym, horizontalArrangement3InitThunk), $result);
        } else {
            addToComponents(connectedSym, horizontalArrangementClassName6, horizontalArrangement3Sym, horizontalArrangement3DeferredThunk);
        }
        this.Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Button1 is the only child of Horizontal_Arrangement3.
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Sym, buttonClassName, button1Sym, button1InitThunk), $result);
        } else {
            addToComponents(horizontalArrangement3Sym, buttonClassName2, button1Sym, button1DeferredThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(button1ClickSym, this.Button1$Click);
        } else {
            addToFormEnvironment(button1ClickSym, this.Button1$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
        } else {
            addToEvents(button1Sym, clickSym);
        }
        this.Horizontal_Arrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(connectedSym, horizontalArrangementClassName3, horizontalArrangement2Sym, horizontalArrangement2InitThunk), $result);
        } else {
            addToComponents(connectedSym, horizontalArrangementClassName4, horizontalArrangement2Sym, horizontalArrangement2DeferredThunk);
        }
        this.AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The banner's container is Horizontal_Arrangement2, so that arrangement is queued
            // just before it.
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Sym, adMobBannerClassName, adMobBanner1Sym, adMobBanner1InitThunk), $result);
        } else {
            addToComponents(horizontalArrangement2Sym, adMobBannerClassName2, adMobBanner1Sym, adMobBanner1DeferredThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(adMobBanner1AdLoadedSym, this.AdMob_Banner1$AdLoaded);
        } else {
            addToFormEnvironment(adMobBanner1AdLoadedSym, this.AdMob_Banner1$AdLoaded);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
        } else {
            addToEvents(adMobBanner1Sym, adLoadedSym);
        }
        this.AdMob_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(connectedSym, interstitialClassName, adMobInterstitial1Sym, adMobInterstitial1InitThunk), $result);
        } else {
            addToComponents(connectedSym, interstitialClassName2, adMobInterstitial1Sym, adMobInterstitial1DeferredThunk);
        }
        // Called last, after every registration above, on both paths.
        runtime.initRuntime();
    }

    static {
        // Builds the remaining symbols, class names and source positions; any Throwable raised
        // while the class loads is rethrown unchecked through rethrow.
        try {
            lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            adLoadedSym = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            adMobBanner1AdLoadedSym = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
            visibleSym = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            adMobBannerClassName2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            adUnitIdSym = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobBannerClassName = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            horizontalArrangementClassName4 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement2Sym = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement2").readResolve();
            horizontalArrangementClassName3 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            clickSym = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            button1ClickSym = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            textSym = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Source position pair that Button1$Click passes to callYailPrimitive.
            button1ClickPosition = PairWithPosition.make(textSym, LList.Empty,
                    "/tmp/1513687882116_0.30388981590820696-0/youngandroidproject/../src/com/lanvilio/android/sampleuser/VPN/Connected.yail",
                    356430);
            buttonClassName2 = new FString("com.google.appinventor.components.runtime.Button");
            backgroundColorSym = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            button1Sym = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangementClassName6 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement3Sym = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement3").readResolve();
            horizontalArrangementClassName5 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            labelClassName2 = new FString("com.google.appinventor.components.runtime.Label");
            label1Sym = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            labelClassName = new FString("com.google.appinventor.components.runtime.Label");
            imageClassName2 = new FString("com.google.appinventor.components.runtime.Image");
            columnSym = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
            image1Sym = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            imageClassName = new FString("com.google.appinventor.components.runtime.Image");
            tableArrangementClassName2 = new FString("com.google.appinventor.components.runtime.TableArrangement");
            columnsSym = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
            tableArrangement1Sym = (SimpleSymbol) new SimpleSymbol("Table_Arrangement1").readResolve();
            tableArrangementClassName = new FString("com.google.appinventor.components.runtime.TableArrangement");
            horizontalArrangementClassName2 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            widthSym = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            horizontalArrangement1Sym = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            horizontalArrangementClassName = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            initializeSym = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            connectedInitializeSym = (SimpleSymbol) new SimpleSymbol("Connected$Initialize").readResolve();
            adMobInterstitial1Sym = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
            loadAdSym = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            adMobBanner1Sym = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            backPressedSym = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
            connectedBackPressedSym = (SimpleSymbol) new SimpleSymbol("Connected$BackPressed").readResolve();
            // Source position pair that Connected$BackPressed passes to callYailPrimitive.
            backPressedPosition = PairWithPosition.make(textSym, LList.Empty,
                    "/tmp/1513687882116_0.30388981590820696-0/youngandroidproject/../src/com/lanvilio/android/sampleuser/VPN/Connected.yail",
                    69710);
            booleanSym = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            appNameSym = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            // Name of the global variable that $define binds to the null-value thunk's result.
            nullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            connectedSym = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Thunk queued through a Promise in run. It sets the same four form properties that the REPL
     * branch of run sets directly, and returns the result of the last one.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(connectedSym, appNameSym, "VPN", textSym);
        runtime.setAndCoerceProperty$Ex(connectedSym, screenOrientationSym, "portrait", textSym);
        runtime.setAndCoerceProperty$Ex(connectedSym, sizingSym, "Responsive", textSym);
        return runtime.setAndCoerceProperty$Ex(connectedSym, titleVisibleSym, Boolean.FALSE, booleanSym);
    }

    /**
     * Back-key handler bound as Connected$BackPressed. Like the other handlers it calls
     * setThisForm first, then calls the open another screen primitive with the single argument
     * VPNLIST.
     */
    public Object Connected$BackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("VPNLIST"), backPressedPosition, "open another screen");
    }

    /**
     * Initialize handler: asks both ad components to load, passing empty argument and type lists,
     * and returns the interstitial's result.
     */
    public Object Connected$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(adMobBanner1Sym, loadAdSym, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(adMobInterstitial1Sym, loadAdSym, LList.Empty, LList.Empty);
    }

    /**
     * Init thunk for the REPL path. The Deferred twin below sets the same three properties and is
     * the one queued for $define, so a change to one must be mirrored in the other; the same
     * pairing holds for every component below.
     */
    static Object initHorizontalArrangement1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, alignVerticalSym, intTwo, numberSym);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, heightSym, intMinusTwo, numberSym);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, intMinusTwo, numberSym);
    }

    static Object initHorizontalArrangement1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, alignVerticalSym, intTwo, numberSym);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, heightSym, intMinusTwo, numberSym);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, intMinusTwo, numberSym);
    }

    /**
     * One column, matching Image1 at row 0 and Label1 at row 1, both in column 0.
     */
    static Object initTableArrangement1() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(tableArrangement1Sym, columnsSym, intOne, numberSym);
    }

    static Object initTableArrangement1Deferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(tableArrangement1Sym, columnsSym, intOne, numberSym);
    }

    /**
     * Places the image at column 0, row 0 of Table_Arrangement1 and sets its width and picture.
     */
    static Object initImage1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(image1Sym, columnSym, intZero, numberSym);
        runtime.setAndCoerceProperty$Ex(image1Sym, widthSym, intMinus1030, numberSym);
        runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "tower-transmissions.png", textSym);
        return runtime.setAndCoerceProperty$Ex(image1Sym, rowSym, intZero, numberSym);
    }

    static Object initImage1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(image1Sym, columnSym, intZero, numberSym);
        runtime.setAndCoerceProperty$Ex(image1Sym, widthSym, intMinus1030, numberSym);
        runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "tower-transmissions.png", textSym);
        return runtime.setAndCoerceProperty$Ex(image1Sym, rowSym, intZero, numberSym);
    }

    /**
     * Places the label at column 0, row 1, directly below the image, and sets it bold, size 20,
     * with the text Connected and a number-typed text color.
     */
    static Object initLabel1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Sym, columnSym, intZero, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, fontSizeSym, intTwenty, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, rowSym, intOne, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, textPropSym, "Connected", textSym);
        return runtime.setAndCoerceProperty$Ex(label1Sym, textColorSym, intTextColor, numberSym);
    }

    static Object initLabel1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Sym, columnSym, intZero, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, fontBoldSym, Boolean.TRUE, booleanSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, fontSizeSym, intTwenty, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, rowSym, intOne, numberSym);
        runtime.setAndCoerceProperty$Ex(label1Sym, textPropSym, "Connected", textSym);
        return runtime.setAndCoerceProperty$Ex(label1Sym, textColorSym, intTextColor, numberSym);
    }

    /**
     * Only the width is set; the same value is used for Horizontal_Arrangement1's height and
     * width.
     */
    static Object initHorizontalArrangement3() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Sym, widthSym, intMinusTwo, numberSym);
    }

    static Object initHorizontalArrangement3Deferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Sym, widthSym, intMinusTwo, numberSym);
    }

    /**
     * Sets the button's background color, bold font and the text Disconnect.
     */
    static Object initButton1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Sym, backgroundColorSym, intBackgroundColor, numberSym);
        runtime.setAndCoerceProperty$Ex(button1Sym, fontBoldSym, Boolean.TRUE, booleanSym);
        return runtime.setAndCoerceProperty$Ex(button1Sym, textPropSym, "Disconnect", textSym);
    }

    static Object initButton1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Sym, backgroundColorSym, intBackgroundColor, numberSym);
        runtime.setAndCoerceProperty$Ex(button1Sym, fontBoldSym, Boolean.TRUE, booleanSym);
        return runtime.setAndCoerceProperty$Ex(button1Sym, textPropSym, "Disconnect", textSym);
    }

    /**
     * Click handler; it performs the same action as the back key and opens VPNLIST.
     */
    public Object Button1$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("VPNLIST"), button1ClickPosition, "open another screen");
    }

    static Object initHorizontalArrangement2() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, widthSym, intMinusTwo, numberSym);
    }

    static Object initHorizontalArrangement2Deferred() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, widthSym, intMinusTwo, numberSym);
    }

    /**
     * Sets the banner's ad unit ID as text and TestMode as a boolean.
     */
    static Object initAdMobBanner1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobBanner1Sym, adUnitIdSym, "YOUR_BANNER_AD_UNIT_ID", textSym);
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Sym, testModeSym, Boolean.FALSE, booleanSym);
    }

    static Object initAdMobBanner1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobBanner1Sym, adUnitIdSym, "YOUR_BANNER_AD_UNIT_ID", textSym);
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Sym, testModeSym, Boolean.FALSE, booleanSym);
    }

    /**
     * Ad-loaded handler: sets the banner's Visible property to true.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Sym, visibleSym, Boolean.TRUE, booleanSym);
    }

    /**
     * Sets the interstitial's ad unit ID and TestMode, as for the banner.
     */
    static Object initAdMobInterstitial1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobInterstitial1Sym, adUnitIdSym, "YOUR_INTERSTITIAL_AD_UNIT_ID", textSym);
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Sym, testModeSym, Boolean.FALSE, booleanSym);
    }

    static Object initAdMobInterstitial1Deferred() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobInterstitial1Sym, adUnitIdSym, "YOUR_INTERSTITIAL_AD_UNIT_ID", textSym);
        return runtime.setAndCoerceProperty$Ex(adMobInterstitial1Sym, testModeSym, Boolean.FALSE, booleanSym);
    }

    /**
     * Logging hook used by the environment helpers and dispatchEvent; its body is empty, so calls
     * have no effect.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Binds the symbol to the value in the form environment, replacing any earlier binding for
     * that symbol. The log call comes first and formats the symbol, environment and value with ~A.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns the bound value, or default$Mnvalue when the environment is still null or the symbol
     * is unbound.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
        boolean b = this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(symbol);
        return b ? this.form$Mnenvironment.get(symbol) : default$Mnvalue;
    }

    /**
     * One-argument form, used by dispatchEvent and by $define's container lookup; an unbound
     * symbol gives Boolean.FALSE, not null.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Reads form-environment without a null test, so run must have created the environment first.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same as addToFormEnvironment, but writes to the global variable environment.
     */
    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends a (component . event) pair. For example, queuing Connected/BackPressed and then
     * Connected/Initialize leaves ((Connected . Initialize) (Connected . BackPressed)).
     */
    public void addToEvents(Object component, Object event) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element list (container type name thunk); $define reads the elements back
     * with car, cadr, caddr and cadddr.
     */
    public void addToComponents(Object component$Mncontainer, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(component$Mncontainer, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends (var thunk); $define calls the thunk and binds its result in the global variable
     * environment.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends the thunk; $define forces the queue after reversing it, so thunks run in the order
     * they were queued.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is passed on as null rather than converted to a string.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Fetches the exception's getMessage through Kawa's named-part lookup and shows it in a
     * runtime alert with the button label End Application. A YailRuntimeError supplies its own
     * error type; any other object uses Runtime Error. Any Throwable from the lookup is rethrown
     * unchecked.
     */
    public void processException(Object ex) {
        try {
            Object err = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
            RuntimeErrorAlert.alert(this, err == null ? null : err.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true only when a handler ran without throwing. The component name must be bound in
     * the form environment to the same object that raised the event. An unbound name also
     * unregisters the event, so later events of that kind are not delegated here, while a name
     * bound to another object just returns false. A handler that throws is logged, printed and
     * reported through processException, and the result is false.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The handler receives its arguments as a Scheme list built from the array,
                    // starting at index 0.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                } catch (Throwable throwable) {
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                    return false;
                }
            } else {
                return false;
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            return false;
        }
    }

    /**
     * Builds the full event name from the two names with EventDispatcher.makeFullEventName and
     * looks up its symbol; run binds the handlers under symbols such as Button1$Click. It returns
     * the binding, or Boolean.FALSE when none exists.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    /**
     * Sets up the screen in a fixed order. An Exception from run is reported and setup continues
     * with whatever run managed to queue. A YailRuntimeError in the later steps is reported and
     * stops the remaining steps, and any other Throwable is rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language for the evaluation done in run.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // The screen is bound under its own symbol before components are built, because the
            // top-level components name Connected as their container and are looked up here.
            Connected = this;
            addToFormEnvironment(connectedSym, this);
            // Event pairs are registered in list order, newest first.
            for (Object eventsToRegister = this.events$Mnto$Mnregister; eventsToRegister != LList.Empty; eventsToRegister = ((Pair) eventsToRegister).getCdr()) {
                Object event = ((Pair) eventsToRegister).getCar();
                Object componentName = lists.car.apply1(event);
                Object eventName = lists.cdr.apply1(event);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            try {
                // *the-null-value* is added after any globals run queued, so after the reverse it
                // is created last.
                addToGlobalVars(nullValueSym, returnNullThunk);
                LList globalVarsToCreate = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                for (Object rest = globalVarsToCreate; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object varValPair = ((Pair) rest).getCar();
                    Object var = lists.car.apply1(varValPair);
                    Object valThunk = lists.cadr.apply1(varValPair);
                    // Each value thunk is called now and its result is bound; the name must be a
                    // Symbol or the cast fails.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Forces each queued Promise in queue order; outside the REPL, run queues only the
                // form-properties thunk here.
                for (Object doAfterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation); doAfterCreation != LList.Empty; doAfterCreation = ((Pair) doAfterCreation).getCdr()) {
                    misc.force(((Pair) doAfterCreation).getCar());
                }
                // Restores queue order. run queues Horizontal_Arrangement1 before
                // Table_Arrangement1, the list holds them newest first, and the reverse gives back
                // the parent-first order that the first pass needs.
                LList componentsToCreate = lists.reverse(this.components$Mnto$Mncreate);
                // Create every component, then run its property thunk, then call its Initialize.
                for (Object rest = componentsToCreate; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object comp = ((Pair) rest).getCar();
                    Object name = lists.caddr.apply1(comp);
                    Object type = lists.cadr.apply1(comp);
                    Object container = lists.car.apply1(comp);
                    // Invoke.make constructs the class named by the type string and passes it the
                    // container found in the form environment; for Table_Arrangement1, that
                    // container is the Horizontal_Arrangement1 object created earlier in this same
                    // loop.
                    Object componentObject = Invoke.make.apply2(type, lookupInFormEnvironment((Symbol) container));
                    // Stores the new object in the public field with the component's name, which
                    // the third pass reads back.
                    SlotSet.set$Mnfield$Ex.apply3(this, name, componentObject);
                    addToFormEnvironment((Symbol) name, componentObject);
                }
                for (Object rest = componentsToCreate; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object comp = ((Pair) rest).getCar();
                    Object initThunk = lists.cadddr.apply1(comp);
                    // An entry whose thunk is Boolean.FALSE has no properties to set and is
                    // skipped.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object rest = componentsToCreate; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                    Object comp = ((Pair) rest).getCar();
                    Object name = lists.caddr.apply1(comp);
                    // callInitialize runs for each component in creation order, after every
                    // component's properties are set.
                    callInitialize(SlotGet.field.apply2(this, name));
                }
                // Returning here skips the YailRuntimeError handler below.
                return;
            } catch (YailRuntimeError e2) {
                processException(e2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Value thunk for the null-value global; it always yields null.
     */
    static Object returnNull() {
        return null;
    }

    /**
     * Joins symbol names into one symbol; for example, the symbols Button1 and $Click give
     * Button1$Click. The names are collected at the front of a list and reversed in place, so the
     * joined order matches the argument order. A non-Symbol argument fails the cast with
     * ClassCastException.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList args = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = args;
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }

    /**
     * Creates the frame and every ModuleMethod. The selector numbers given here are the case
     * labels Connected$frame switches on, so adding or renumbering one needs a matching case
     * there. Handlers get the symbols they are bound under as names, and the property thunks get
     * null names.
     */
    public Connected() {
        // Registers this instance with Kawa's ModuleInfo before any method objects are built.
        ModuleInfo.register(this);
        Connected$frame connected$frame = new Connected$frame();
        connected$frame.owner = this;
        this.android$Mnlog$Mnform = new ModuleMethod(connected$frame, 1, androidLogFormSym, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(connected$frame, 2, addToFormEnvironmentSym, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(connected$frame, 3, lookupInFormEnvironmentSym, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(connected$frame, 5, isBoundInFormEnvironmentSym, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(connected$frame, 6, addToGlobalVarEnvironmentSym, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(connected$frame, 7, addToEventsSym, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(connected$frame, 8, addToComponentsSym, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(connected$frame, 9, addToGlobalVarsSym, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(connected$frame, 10, addToFormDoAfterCreationSym, 4097);
        this.send$Mnerror = new ModuleMethod(connected$frame, 11, sendErrorSym, 4097);
        this.process$Mnexception = new ModuleMethod(connected$frame, 12, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(connected$frame, 13, dispatchEventSym, 16388);
        this.lookup$Mnhandler = new ModuleMethod(connected$frame, 14, lookupHandlerSym, 8194);
        // Only this thunk carries a source-location property.
        ModuleMethod nullValueThunk = new ModuleMethod(connected$frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime4234781537275481611.scm:552");
        returnNullThunk = nullValueThunk;
        this.$define = new ModuleMethod(connected$frame, 16, "$define", 0);
        setFormPropertiesThunk = new ModuleMethod(connected$frame, 17, null, 0);
        this.Connected$BackPressed = new ModuleMethod(connected$frame, 18, connectedBackPressedSym, 0);
        this.Connected$Initialize = new ModuleMethod(connected$frame, 19, connectedInitializeSym, 0);
        horizontalArrangement1InitThunk = new ModuleMethod(connected$frame, 20, null, 0);
        horizontalArrangement1DeferredThunk = new ModuleMethod(connected$frame, 21, null, 0);
        tableArrangement1InitThunk = new ModuleMethod(connected$frame, 22, null, 0);
        tableArrangement1DeferredThunk = new ModuleMethod(connected$frame, 23, null, 0);
        image1InitThunk = new ModuleMethod(connected$frame, 24, null, 0);
        image1DeferredThunk = new ModuleMethod(connected$frame, 25, null, 0);
        label1InitThunk = new ModuleMethod(connected$frame, 26, null, 0);
        label1DeferredThunk = new ModuleMethod(connected$frame, 27, null, 0);
        horizontalArrangement3InitThunk = new ModuleMethod(connected$frame, 28, null, 0);
        horizontalArrangement3DeferredThunk = new ModuleMethod(connected$frame, 29, null, 0);
        button1InitThunk = new ModuleMethod(connected$frame, 30, null, 0);
        button1DeferredThunk = new ModuleMethod(connected$frame, 31, null, 0);
        this.Button1$Click = new ModuleMethod(connected$frame, 32, button1ClickSym, 0);
        horizontalArrangement2InitThunk = new ModuleMethod(connected$frame, 33, null, 0);
        horizontalArrangement2DeferredThunk = new ModuleMethod(connected$frame, 34, null, 0);
        adMobBanner1InitThunk = new ModuleMethod(connected$frame, 35, null, 0);
        adMobBanner1DeferredThunk = new ModuleMethod(connected$frame, 36, null, 0);
        this.AdMob_Banner1$AdLoaded = new ModuleMethod(connected$frame, 37, adMobBanner1AdLoadedSym, 0);
        adMobInterstitial1InitThunk = new ModuleMethod(connected$frame, 38, null, 0);
        adMobInterstitial1DeferredThunk = new ModuleMethod(connected$frame, 39, null, 0);
    }

    /**
     * Runnable entry that $define calls. It runs run(CallContext) with the context's consumer
     * replaced by VoidConsumer, so REPL-path values are dropped, then passes the saved consumer
     * and any Throwable to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable e;
        try {
            run(context);
            e = null;
        } catch (Throwable e1) {
            e = e1;
        }
        ModuleBody.runCleanup(context, e, consumer);
    }

    /**
     * Throws any Throwable without declaring it by casting it to the type parameter. The
     * RuntimeException return type lets callers write throw rethrow(e), so the statement ends the
     * branch under Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
