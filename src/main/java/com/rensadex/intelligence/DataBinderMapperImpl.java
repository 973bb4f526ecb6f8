/*
 * Binds each of this package's 168 layouts to its binding class, and translates between layout
 * resource ids, root-view tag strings and binding variable names, for the androidx data binding
 * library it extends. A static SparseIntArray turns each R.layout id into a dense local id from 1
 * to 168. getDataBinder reads the root view's tag, picks one of four switch methods by (local id -
 * 1) / 50, and there builds the matching BindingImpl only if the tag equals that layout's expected
 * string. getLayoutId runs the other way, from tag string to R.layout id, through a lazily built
 * HashMap; convertBrIdToString names a binding variable id; collectDependencies returns five
 * further mappers.
 */
package com.rensadex.intelligence;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensadex.intelligence.databinding.ActivityAboutBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAccounAcncelBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAddressBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAfterSalesBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAiConfigBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAimBodyModelingBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAllProgammerBindingImpl;
import com.rensadex.intelligence.databinding.ActivityApConfigBindingImpl;
import com.rensadex.intelligence.databinding.ActivityAutoBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBedAllProgramBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBedManualBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBedSettingBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBedUpgradeBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBleConnectBindingImpl;
import com.rensadex.intelligence.databinding.ActivityBrowserBindingImpl;
import com.rensadex.intelligence.databinding.ActivityCommH5BindingImpl;
import com.rensadex.intelligence.databinding.ActivityCompleteUserInfoBindingImpl;
import com.rensadex.intelligence.databinding.ActivityConnectedDeviceBindingImpl;
import com.rensadex.intelligence.databinding.ActivityCustomProtocolBindingImpl;
import com.rensadex.intelligence.databinding.ActivityDeviceManagerBindingImpl;
import com.rensadex.intelligence.databinding.ActivityDeviceSelectBindingImpl;
import com.rensadex.intelligence.databinding.ActivityDiffCoreManualBindingImpl;
import com.rensadex.intelligence.databinding.ActivityEngineerAssitBindingImpl;
import com.rensadex.intelligence.databinding.ActivityEvaluateBindingImpl;
import com.rensadex.intelligence.databinding.ActivityFeedbackBindingImpl;
import com.rensadex.intelligence.databinding.ActivityFlashBindingImpl;
import com.rensadex.intelligence.databinding.ActivityH5BindingImpl;
import com.rensadex.intelligence.databinding.ActivityHealthCheckBindingImpl;
import com.rensadex.intelligence.databinding.ActivityHelpBindingImpl;
import com.rensadex.intelligence.databinding.ActivityHimalayaBindingImpl;
import com.rensadex.intelligence.databinding.ActivityHistoryVersionBindingImpl;
import com.rensadex.intelligence.databinding.ActivityInstructionBindingImpl;
import com.rensadex.intelligence.databinding.ActivityInstructionListBindingImpl;
import com.rensadex.intelligence.databinding.ActivityLicenseCenterBindingImpl;
import com.rensadex.intelligence.databinding.ActivityLoginBindingImpl;
import com.rensadex.intelligence.databinding.ActivityMainBindingImpl;
import com.rensadex.intelligence.databinding.ActivityManualBindingImpl;
import com.rensadex.intelligence.databinding.ActivityMassageAreaBindingImpl;
import com.rensadex.intelligence.databinding.ActivityMassageFinishBindingImpl;
import com.rensadex.intelligence.databinding.ActivityMessageBindingImpl;
import com.rensadex.intelligence.databinding.ActivityModifyPhoneBindingImpl;
import com.rensadex.intelligence.databinding.ActivityOpinionBindingImpl;
import com.rensadex.intelligence.databinding.ActivityOrderBindingImpl;
import com.rensadex.intelligence.databinding.ActivityPartPriceBindingImpl;
import com.rensadex.intelligence.databinding.ActivityProgramDetailBindingImpl;
import com.rensadex.intelligence.databinding.ActivityPublishBindingImpl;
import com.rensadex.intelligence.databinding.ActivityPushDemoBindingImpl;
import com.rensadex.intelligence.databinding.ActivityRepairBindingImpl;
import com.rensadex.intelligence.databinding.ActivitySearchBindingImpl;
import com.rensadex.intelligence.databinding.ActivitySecuritiesBindingImpl;
import com.rensadex.intelligence.databinding.ActivitySettingBindingImpl;
import com.rensadex.intelligence.databinding.ActivityShoulderCheckBindingImpl;
import com.rensadex.intelligence.databinding.ActivitySlConfigBindingImpl;
import com.rensadex.intelligence.databinding.ActivityUpgradeBindingImpl;
import com.rensadex.intelligence.databinding.ActivityUpgradeTestBindingImpl;
import com.rensadex.intelligence.databinding.ActivityUserAgreementBindingImpl;
import com.rensadex.intelligence.databinding.ActivityUserDetailBindingImpl;
import com.rensadex.intelligence.databinding.ActivityWarnBindingImpl;
import com.rensadex.intelligence.databinding.ActivityWarnCycleBindingImpl;
import com.rensadex.intelligence.databinding.ActivityWarrantyBindingImpl;
import com.rensadex.intelligence.databinding.ActivityWlanConfigBindingImpl;
import com.rensadex.intelligence.databinding.ActivityWlanConnectBindingImpl;
import com.rensadex.intelligence.databinding.BottomMassageTempTimeBindingImpl;
import com.rensadex.intelligence.databinding.BottomMassageTimeBindingImpl;
import com.rensadex.intelligence.databinding.BottomMassageWarnTimeBindingImpl;
import com.rensadex.intelligence.databinding.DialogAimTipBindingImpl;
import com.rensadex.intelligence.databinding.DialogBoardUpgradeBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomAttitudeAdjustBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomEntertainmentBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomFootRollerAdjustBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomMassageTimeBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomMoreAttitudeAdjustBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomNfcBindingImpl;
import com.rensadex.intelligence.databinding.DialogBottomNfcTipBindingImpl;
import com.rensadex.intelligence.databinding.DialogChairUserConnectBindingImpl;
import com.rensadex.intelligence.databinding.DialogCommonAtaiTipsBindingImpl;
import com.rensadex.intelligence.databinding.DialogCommonCancelSureBindingImpl;
import com.rensadex.intelligence.databinding.DialogCommonResBindingImpl;
import com.rensadex.intelligence.databinding.DialogCommonTipsBindingImpl;
import com.rensadex.intelligence.databinding.DialogConnectAbnormalBindingImpl;
import com.rensadex.intelligence.databinding.DialogConnectFailBindingImpl;
import com.rensadex.intelligence.databinding.DialogDeviceSearchFailBindingImpl;
import com.rensadex.intelligence.databinding.DialogDeviceWlanConfigFailBindingImpl;
import com.rensadex.intelligence.databinding.DialogExitSaveDraftBindingImpl;
import com.rensadex.intelligence.databinding.DialogHeartSelectionBindingImpl;
import com.rensadex.intelligence.databinding.DialogHintUpgradeBindingImpl;
import com.rensadex.intelligence.databinding.DialogLoadingBindingImpl;
import com.rensadex.intelligence.databinding.DialogMassageAreaBindingImpl;
import com.rensadex.intelligence.databinding.DialogMessageCircleBindingImpl;
import com.rensadex.intelligence.databinding.DialogNotifyPermissionBindingImpl;
import com.rensadex.intelligence.databinding.DialogPermissionBindingImpl;
import com.rensadex.intelligence.databinding.DialogPinchBindingImpl;
import com.rensadex.intelligence.databinding.DialogProfileBindingImpl;
import com.rensadex.intelligence.databinding.DialogPromotionsBindingImpl;
import com.rensadex.intelligence.databinding.DialogResettingBindingImpl;
import com.rensadex.intelligence.databinding.DialogSaveDraftBindingImpl;
import com.rensadex.intelligence.databinding.DialogSecondPrivacyBindingImpl;
import com.rensadex.intelligence.databinding.DialogSleepHitBindingImpl;
import com.rensadex.intelligence.databinding.DialogStopMassgaeBindingImpl;
import com.rensadex.intelligence.databinding.DialogTopPermissionBindingImpl;
import com.rensadex.intelligence.databinding.DialogVersionUpdateBindingImpl;
import com.rensadex.intelligence.databinding.DialogWifiConnectFailBindingImpl;
import com.rensadex.intelligence.databinding.FragmengtShoulderCheckBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAimAdjustBodyBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAimAdjustItemBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAimAdjustOptionBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAimBodyDetectBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAimResultBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAssistBindingImpl;
import com.rensadex.intelligence.databinding.FragmentAutoListBindingImpl;
import com.rensadex.intelligence.databinding.FragmentBedAdjustAreaBindingImpl;
import com.rensadex.intelligence.databinding.FragmentBedAutoproPageBindingImpl;
import com.rensadex.intelligence.databinding.FragmentBedDataAreaBindingImpl;
import com.rensadex.intelligence.databinding.FragmentBedOprateBindingImpl;
import com.rensadex.intelligence.databinding.FragmentChairOperateBindingImpl;
import com.rensadex.intelligence.databinding.FragmentCommunityBindingImpl;
import com.rensadex.intelligence.databinding.FragmentCurveSweepBindingImpl;
import com.rensadex.intelligence.databinding.FragmentDeviceBindingImpl;
import com.rensadex.intelligence.databinding.FragmentDeviceUnconnectBindingImpl;
import com.rensadex.intelligence.databinding.FragmentFirmwareUpgradeBindingImpl;
import com.rensadex.intelligence.databinding.FragmentGuideBindingImpl;
import com.rensadex.intelligence.databinding.FragmentHaveRecordBindingImpl;
import com.rensadex.intelligence.databinding.FragmentInoperableTipsBindingImpl;
import com.rensadex.intelligence.databinding.FragmentMallBindingImpl;
import com.rensadex.intelligence.databinding.FragmentManualBindingImpl;
import com.rensadex.intelligence.databinding.FragmentMineBindingImpl;
import com.rensadex.intelligence.databinding.FragmentRepairApplyBindingImpl;
import com.rensadex.intelligence.databinding.FragmentRepairProgressBindingImpl;
import com.rensadex.intelligence.databinding.FragmentResettingBindingImpl;
import com.rensadex.intelligence.databinding.FragmentServiceCenterBindingImpl;
import com.rensadex.intelligence.databinding.FragmentShoulderAdjustBodyBindingImpl;
import com.rensadex.intelligence.databinding.FragmentSingleLinePageBindingImpl;
import com.rensadex.intelligence.databinding.FragmentSmallConnectedBindingImpl;
import com.rensadex.intelligence.databinding.FragmentSmallModeBindingImpl;
import com.rensadex.intelligence.databinding.FragmentTransparentWebBindingImpl;
import com.rensadex.intelligence.databinding.FragmentUnHaveRecordBindingImpl;
import com.rensadex.intelligence.databinding.FragmentViewpagerIndicatorBindingImpl;
import com.rensadex.intelligence.databinding.GvItemProgammerBindingImpl;
import com.rensadex.intelligence.databinding.GvItemSeriesBindingImpl;
import com.rensadex.intelligence.databinding.IdentifyItemBindingImpl;
import com.rensadex.intelligence.databinding.ItemAtmosphereFragranceAdjustBindingImpl;
import com.rensadex.intelligence.databinding.ItemAtmosphereHeadBindingImpl;
import com.rensadex.intelligence.databinding.ItemAtmosphereVolumeAdjustBindingImpl;
import com.rensadex.intelligence.databinding.ItemHeartSelectionBindingImpl;
import com.rensadex.intelligence.databinding.ItemHomeAdjustBindingImpl;
import com.rensadex.intelligence.databinding.ItemIntensityAdjustBindingImpl;
import com.rensadex.intelligence.databinding.ItemMassageSpeedBindingImpl;
import com.rensadex.intelligence.databinding.ItemModeViewBindingImpl;
import com.rensadex.intelligence.databinding.ItemOpinionHistoryBindingImpl;
import com.rensadex.intelligence.databinding.ItemOpinionTypeBindingImpl;
import com.rensadex.intelligence.databinding.ItemSpeedNotitleAdjustBindingImpl;
import com.rensadex.intelligence.databinding.LayoutLocalProBindingImpl;
import com.rensadex.intelligence.databinding.LayoutMassageTimeIncludeBindingImpl;
import com.rensadex.intelligence.databinding.NoNetViewBindingImpl;
import com.rensadex.intelligence.databinding.PopwindowCustomWarnBindingImpl;
import com.rensadex.intelligence.databinding.RcInstrutionChildBindingImpl;
import com.rensadex.intelligence.databinding.RcInstrutionParentBindingImpl;
import com.rensadex.intelligence.databinding.RcItemConnectedDeviceBindingImpl;
import com.rensadex.intelligence.databinding.RcItemCustomWarnBindingImpl;
import com.rensadex.intelligence.databinding.RcItemDeviceManagerBindingImpl;
import com.rensadex.intelligence.databinding.RcItemFunctionBindingImpl;
import com.rensadex.intelligence.databinding.RcItemSecuritiesBindingImpl;
import com.rensadex.intelligence.databinding.RcItemSettingBindingImpl;
import com.rensadex.intelligence.databinding.RcItemSettingTwoBindingImpl;
import com.rensadex.intelligence.databinding.RecycleItemSlideMenuBindingImpl;
import com.rensadex.intelligence.databinding.TitleIncludeBindingImpl;
import com.rensadex.intelligence.databinding.ToastWithIconBindingImpl;
import com.rensadex.intelligence.databinding.TopicItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every table is static, so any two instances answer alike. Each layout
 * appears in four places that must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP put, a
 * switch case in the group method chosen by the constant's value, and a tag entry in
 * InnerLayoutIdLookup. A layout missing from the put is treated as unknown and yields null. A case
 * placed in the wrong group method also yields null. A tag entry that differs from the case string
 * makes getLayoutId hand out an id whose binding then throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats only values above 0 as known. A layout given 0 would look like a miss
   * and never be bound. The value 1 also gives (1 - 1) / 50 = 0, so this layout is dispatched to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Value 2, group (2 - 1) / 50 = 0. Each constant name is the resource name upper-cased with
   * underscores removed, so activity_accoun_acncel becomes ACCOUNACNCEL; search with that exact
   * spelling to find the matching put, case and tag entry.
   */
  private static final int LAYOUT_ACTIVITYACCOUNACNCEL = 2;

  private static final int LAYOUT_ACTIVITYADDRESS = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALES = 4;

  private static final int LAYOUT_ACTIVITYAICONFIG = 5;

  private static final int LAYOUT_ACTIVITYAIMBODYMODELING = 6;

  private static final int LAYOUT_ACTIVITYALLPROGAMMER = 7;

  private static final int LAYOUT_ACTIVITYAPCONFIG = 8;

  private static final int LAYOUT_ACTIVITYAUTO = 9;

  private static final int LAYOUT_ACTIVITYBEDALLPROGRAM = 10;

  private static final int LAYOUT_ACTIVITYBEDMANUAL = 11;

  private static final int LAYOUT_ACTIVITYBEDSETTING = 12;

  private static final int LAYOUT_ACTIVITYBEDUPGRADE = 13;

  /**
   * Value 14. The values follow the alphabetical order of the layout names, from activity_about at
   * 1 to topic_item at 168. Inserting a layout mid-list and renumbering would shift every later
   * value by one and could push a layout at a group edge, such as 50 or 100, into the next group
   * method.
   */
  private static final int LAYOUT_ACTIVITYBLECONNECT = 14;

  private static final int LAYOUT_ACTIVITYBROWSER = 15;

  private static final int LAYOUT_ACTIVITYCOMMH5 = 16;

  private static final int LAYOUT_ACTIVITYCOMPLETEUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYCONNECTEDDEVICE = 18;

  private static final int LAYOUT_ACTIVITYCUSTOMPROTOCOL = 19;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGER = 20;

  private static final int LAYOUT_ACTIVITYDEVICESELECT = 21;

  private static final int LAYOUT_ACTIVITYDIFFCOREMANUAL = 22;

  private static final int LAYOUT_ACTIVITYENGINEERASSIT = 23;

  private static final int LAYOUT_ACTIVITYEVALUATE = 24;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 25;

  private static final int LAYOUT_ACTIVITYFLASH = 26;

  private static final int LAYOUT_ACTIVITYH5 = 27;

  private static final int LAYOUT_ACTIVITYHEALTHCHECK = 28;

  private static final int LAYOUT_ACTIVITYHELP = 29;

  private static final int LAYOUT_ACTIVITYHIMALAYA = 30;

  private static final int LAYOUT_ACTIVITYHISTORYVERSION = 31;

  private static final int LAYOUT_ACTIVITYINSTRUCTION = 32;

  private static final int LAYOUT_ACTIVITYINSTRUCTIONLIST = 33;

  private static final int LAYOUT_ACTIVITYLICENSECENTER = 34;

  /**
   * Value 35, still in group 0 since 34 / 50 = 0; every activity layout up to activity_securities
   * at 50 shares internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 35;

  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMANUAL = 37;

  private static final int LAYOUT_ACTIVITYMASSAGEAREA = 38;

  private static final int LAYOUT_ACTIVITYMASSAGEFINISH = 39;

  private static final int LAYOUT_ACTIVITYMESSAGE = 40;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 41;

  private static final int LAYOUT_ACTIVITYOPINION = 42;

  private static final int LAYOUT_ACTIVITYORDER = 43;

  private static final int LAYOUT_ACTIVITYPARTPRICE = 44;

  private static final int LAYOUT_ACTIVITYPROGRAMDETAIL = 45;

  private static final int LAYOUT_ACTIVITYPUBLISH = 46;

  private static final int LAYOUT_ACTIVITYPUSHDEMO = 47;

  private static final int LAYOUT_ACTIVITYREPAIR = 48;

  private static final int LAYOUT_ACTIVITYSEARCH = 49;

  /**
   * 50 is the last value group 0 can hold: (50 - 1) / 50 = 0, while 51 gives 1. Its case therefore
   * closes internalGetViewDataBinding0. Renumbering it past 50 without moving the case would send
   * it to a method with no matching case, and getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYSECURITIES = 50;

  /**
   * 51 is the first value of group 1, since (51 - 1) / 50 = 1, which is why its case opens
   * internalGetViewDataBinding1 instead of sitting with the other activity layouts in the method
   * before it.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 51;

  private static final int LAYOUT_ACTIVITYSHOULDERCHECK = 52;

  private static final int LAYOUT_ACTIVITYSLCONFIG = 53;

  private static final int LAYOUT_ACTIVITYUPGRADE = 54;

  private static final int LAYOUT_ACTIVITYUPGRADETEST = 55;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 56;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 57;

  private static final int LAYOUT_ACTIVITYWARN = 58;

  private static final int LAYOUT_ACTIVITYWARNCYCLE = 59;

  private static final int LAYOUT_ACTIVITYWARRANTY = 60;

  private static final int LAYOUT_ACTIVITYWLANCONFIG = 61;

  private static final int LAYOUT_ACTIVITYWLANCONNECT = 62;

  /**
   * 63 lands in group (63 - 1) / 50 = 1, so the three bottom_massage layouts are handled in
   * internalGetViewDataBinding1, between the last activities and the first dialogs.
   */
  private static final int LAYOUT_BOTTOMMASSAGETEMPTIME = 63;

  private static final int LAYOUT_BOTTOMMASSAGETIME = 64;

  private static final int LAYOUT_BOTTOMMASSAGEWARNTIME = 65;

  /**
   * Value 66, the first dialog constant; the dialog values run from 66 to 102 and so cross the
   * group edge at 100.
   */
  private static final int LAYOUT_DIALOGAIMTIP = 66;

  private static final int LAYOUT_DIALOGBOARDUPGRADE = 67;

  private static final int LAYOUT_DIALOGBOTTOMATTITUDEADJUST = 68;

  private static final int LAYOUT_DIALOGBOTTOMENTERTAINMENT = 69;

  private static final int LAYOUT_DIALOGBOTTOMFOOTROLLERADJUST = 70;

  private static final int LAYOUT_DIALOGBOTTOMMASSAGETIME = 71;

  private static final int LAYOUT_DIALOGBOTTOMMOREATTITUDEADJUST = 72;

  private static final int LAYOUT_DIALOGBOTTOMNFC = 73;

  private static final int LAYOUT_DIALOGBOTTOMNFCTIP = 74;

  private static final int LAYOUT_DIALOGCHAIRUSERCONNECT = 75;

  private static final int LAYOUT_DIALOGCOMMONATAITIPS = 76;

  private static final int LAYOUT_DIALOGCOMMONCANCELSURE = 77;

  private static final int LAYOUT_DIALOGCOMMONRES = 78;

  private static final int LAYOUT_DIALOGCOMMONTIPS = 79;

  private static final int LAYOUT_DIALOGCONNECTABNORMAL = 80;

  private static final int LAYOUT_DIALOGCONNECTFAIL = 81;

  private static final int LAYOUT_DIALOGDEVICESEARCHFAIL = 82;

  private static final int LAYOUT_DIALOGDEVICEWLANCONFIGFAIL = 83;

  private static final int LAYOUT_DIALOGEXITSAVEDRAFT = 84;

  private static final int LAYOUT_DIALOGHEARTSELECTION = 85;

  private static final int LAYOUT_DIALOGHINTUPGRADE = 86;

  private static final int LAYOUT_DIALOGLOADING = 87;

  private static final int LAYOUT_DIALOGMASSAGEAREA = 88;

  private static final int LAYOUT_DIALOGMESSAGECIRCLE = 89;

  private static final int LAYOUT_DIALOGNOTIFYPERMISSION = 90;

  private static final int LAYOUT_DIALOGPERMISSION = 91;

  private static final int LAYOUT_DIALOGPINCH = 92;

  private static final int LAYOUT_DIALOGPROFILE = 93;

  private static final int LAYOUT_DIALOGPROMOTIONS = 94;

  private static final int LAYOUT_DIALOGRESETTING = 95;

  private static final int LAYOUT_DIALOGSAVEDRAFT = 96;

  private static final int LAYOUT_DIALOGSECONDPRIVACY = 97;

  private static final int LAYOUT_DIALOGSLEEPHIT = 98;

  private static final int LAYOUT_DIALOGSTOPMASSGAE = 99;

  /**
   * 100 closes group 1: integer division of 99 by 50 drops the remainder and gives 1, whereas 101
   * gives exactly 2.
   */
  private static final int LAYOUT_DIALOGTOPPERMISSION = 100;

  /**
   * 101 is the first value sent to internalGetViewDataBinding2, since (101 - 1) / 50 = 2. This
   * dialog is therefore handled beside the fragments rather than beside the other dialogs.
   */
  private static final int LAYOUT_DIALOGVERSIONUPDATE = 101;

  private static final int LAYOUT_DIALOGWIFICONNECTFAIL = 102;

  /**
   * Value 103, group (103 - 1) / 50 = 2. The resource is named fragmengt_shoulder_check as it
   * stands, and the same spelling appears in its put, its case string, its binding class and its
   * tag entry; changing it in one place only would break the chain for that layout.
   */
  private static final int LAYOUT_FRAGMENGTSHOULDERCHECK = 103;

  private static final int LAYOUT_FRAGMENTAIMADJUSTBODY = 104;

  private static final int LAYOUT_FRAGMENTAIMADJUSTITEM = 105;

  private static final int LAYOUT_FRAGMENTAIMADJUSTOPTION = 106;

  private static final int LAYOUT_FRAGMENTAIMBODYDETECT = 107;

  private static final int LAYOUT_FRAGMENTAIMRESULT = 108;

  private static final int LAYOUT_FRAGMENTASSIST = 109;

  private static final int LAYOUT_FRAGMENTAUTOLIST = 110;

  private static final int LAYOUT_FRAGMENTBEDADJUSTAREA = 111;

  private static final int LAYOUT_FRAGMENTBEDAUTOPROPAGE = 112;

  private static final int LAYOUT_FRAGMENTBEDDATAAREA = 113;

  private static final int LAYOUT_FRAGMENTBEDOPRATE = 114;

  private static final int LAYOUT_FRAGMENTCHAIROPERATE = 115;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 116;

  private static final int LAYOUT_FRAGMENTCURVESWEEP = 117;

  private static final int LAYOUT_FRAGMENTDEVICE = 118;

  private static final int LAYOUT_FRAGMENTDEVICEUNCONNECT = 119;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPGRADE = 120;

  private static final int LAYOUT_FRAGMENTGUIDE = 121;

  private static final int LAYOUT_FRAGMENTHAVERECORD = 122;

  private static final int LAYOUT_FRAGMENTINOPERABLETIPS = 123;

  /**
   * Value 124, group 2; every fragment layout, from 103 to 137, falls in the same group method.
   */
  private static final int LAYOUT_FRAGMENTMALL = 124;

  private static final int LAYOUT_FRAGMENTMANUAL = 125;

  private static final int LAYOUT_FRAGMENTMINE = 126;

  private static final int LAYOUT_FRAGMENTREPAIRAPPLY = 127;

  private static final int LAYOUT_FRAGMENTREPAIRPROGRESS = 128;

  private static final int LAYOUT_FRAGMENTRESETTING = 129;

  private static final int LAYOUT_FRAGMENTSERVICECENTER = 130;

  private static final int LAYOUT_FRAGMENTSHOULDERADJUSTBODY = 131;

  private static final int LAYOUT_FRAGMENTSINGLELINEPAGE = 132;

  private static final int LAYOUT_FRAGMENTSMALLCONNECTED = 133;

  private static final int LAYOUT_FRAGMENTSMALLMODE = 134;

  private static final int LAYOUT_FRAGMENTTRANSPARENTWEB = 135;

  private static final int LAYOUT_FRAGMENTUNHAVERECORD = 136;

  private static final int LAYOUT_FRAGMENTVIEWPAGERINDICATOR = 137;

  /**
   * Value 138, group 2. The gv_item layouts sit alphabetically between the fragments and
   * identify_item, so they share internalGetViewDataBinding2 with them.
   */
  private static final int LAYOUT_GVITEMPROGAMMER = 138;

  private static final int LAYOUT_GVITEMSERIES = 139;

  private static final int LAYOUT_IDENTIFYITEM = 140;

  private static final int LAYOUT_ITEMATMOSPHEREFRAGRANCEADJUST = 141;

  private static final int LAYOUT_ITEMATMOSPHEREHEAD = 142;

  private static final int LAYOUT_ITEMATMOSPHEREVOLUMEADJUST = 143;

  private static final int LAYOUT_ITEMHEARTSELECTION = 144;

  private static final int LAYOUT_ITEMHOMEADJUST = 145;

  private static final int LAYOUT_ITEMINTENSITYADJUST = 146;

  private static final int LAYOUT_ITEMMASSAGESPEED = 147;

  private static final int LAYOUT_ITEMMODEVIEW = 148;

  private static final int LAYOUT_ITEMOPINIONHISTORY = 149;

  /**
   * 150 is the top of group 2, since (150 - 1) / 50 = 2; ITEMOPINIONTYPE is therefore the last
   * case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMOPINIONTYPE = 150;

  /**
   * 151 opens group 3: (151 - 1) / 50 = 3, so ITEMSPEEDNOTITLEADJUST is the first case of
   * internalGetViewDataBinding3 even though the other item layouts are in group 2.
   */
  private static final int LAYOUT_ITEMSPEEDNOTITLEADJUST = 151;

  /**
   * Value 152, group 3. The resource name already begins with layout_, so the constant reads
   * LAYOUT_LAYOUTLOCALPRO with the prefix doubled.
   */
  private static final int LAYOUT_LAYOUTLOCALPRO = 152;

  private static final int LAYOUT_LAYOUTMASSAGETIMEINCLUDE = 153;

  private static final int LAYOUT_NONETVIEW = 154;

  private static final int LAYOUT_POPWINDOWCUSTOMWARN = 155;

  private static final int LAYOUT_RCINSTRUTIONCHILD = 156;

  private static final int LAYOUT_RCINSTRUTIONPARENT = 157;

  private static final int LAYOUT_RCITEMCONNECTEDDEVICE = 158;

  private static final int LAYOUT_RCITEMCUSTOMWARN = 159;

  private static final int LAYOUT_RCITEMDEVICEMANAGER = 160;

  private static final int LAYOUT_RCITEMFUNCTION = 161;

  private static final int LAYOUT_RCITEMSECURITIES = 162;

  private static final int LAYOUT_RCITEMSETTING = 163;

  private static final int LAYOUT_RCITEMSETTINGTWO = 164;

  private static final int LAYOUT_RECYCLEITEMSLIDEMENU = 165;

  private static final int LAYOUT_TITLEINCLUDE = 166;

  private static final int LAYOUT_TOASTWITHICON = 167;

  /**
   * 168 is the highest value and equals the number of layouts, matching the capacity given to both
   * layout tables; it maps to group (168 - 1) / 50 = 3. A value of 201 or more would give group 4,
   * which the dispatch switch in getDataBinder has no case for, so it would fall through to return
   * null.
   */
  private static final int LAYOUT_TOPICITEM = 168;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense local ids above.
   * SparseIntArray keeps its keys sorted and finds them by binary search. Its get returns 0 for an
   * absent key, which getDataBinder uses to recognise layouts that are not listed. The capacity of
   * 168 matches the number of puts below, so filling the table does not grow its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // The static block runs once, when the class is initialized and before any method can read the
    // table; the code shown never writes to the table afterwards. Each put pairs a layout resource
    // with the constant of the same name. put replaces the value of an existing key, so a second
    // put for the same resource would win over the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accoun_acncel, LAYOUT_ACTIVITYACCOUNACNCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales, LAYOUT_ACTIVITYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_config, LAYOUT_ACTIVITYAICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aim_body_modeling, LAYOUT_ACTIVITYAIMBODYMODELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_progammer, LAYOUT_ACTIVITYALLPROGAMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ap_config, LAYOUT_ACTIVITYAPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto, LAYOUT_ACTIVITYAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bed_all_program, LAYOUT_ACTIVITYBEDALLPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bed_manual, LAYOUT_ACTIVITYBEDMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bed_setting, LAYOUT_ACTIVITYBEDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bed_upgrade, LAYOUT_ACTIVITYBEDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_connect, LAYOUT_ACTIVITYBLECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_h5, LAYOUT_ACTIVITYCOMMH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_info, LAYOUT_ACTIVITYCOMPLETEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connected_device, LAYOUT_ACTIVITYCONNECTEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_protocol, LAYOUT_ACTIVITYCUSTOMPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manager, LAYOUT_ACTIVITYDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_select, LAYOUT_ACTIVITYDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diff_core_manual, LAYOUT_ACTIVITYDIFFCOREMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_engineer_assit, LAYOUT_ACTIVITYENGINEERASSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate, LAYOUT_ACTIVITYEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash, LAYOUT_ACTIVITYFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_check, LAYOUT_ACTIVITYHEALTHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_himalaya, LAYOUT_ACTIVITYHIMALAYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_version, LAYOUT_ACTIVITYHISTORYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruction, LAYOUT_ACTIVITYINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruction_list, LAYOUT_ACTIVITYINSTRUCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_center, LAYOUT_ACTIVITYLICENSECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main maps to 36, so a view inflated from R.layout.activity_main ends in the
    // LAYOUT_ACTIVITYMAIN case of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual, LAYOUT_ACTIVITYMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_massage_area, LAYOUT_ACTIVITYMASSAGEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_massage_finish, LAYOUT_ACTIVITYMASSAGEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_part_price, LAYOUT_ACTIVITYPARTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_program_detail, LAYOUT_ACTIVITYPROGRAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_demo, LAYOUT_ACTIVITYPUSHDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repair, LAYOUT_ACTIVITYREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_securities, LAYOUT_ACTIVITYSECURITIES);
    // activity_setting maps to 51, the point where dispatch moves from internalGetViewDataBinding0
    // to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shoulder_check, LAYOUT_ACTIVITYSHOULDERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sl_config, LAYOUT_ACTIVITYSLCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_test, LAYOUT_ACTIVITYUPGRADETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warn, LAYOUT_ACTIVITYWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warn_cycle, LAYOUT_ACTIVITYWARNCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty, LAYOUT_ACTIVITYWARRANTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wlan_config, LAYOUT_ACTIVITYWLANCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wlan_connect, LAYOUT_ACTIVITYWLANCONNECT);
    // The three bottom_massage resources map to 63, 64 and 65; (62, 63, 64) / 50 all give 1, so
    // the three share group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_massage_temp_time, LAYOUT_BOTTOMMASSAGETEMPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_massage_time, LAYOUT_BOTTOMMASSAGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_massage_warn_time, LAYOUT_BOTTOMMASSAGEWARNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_aim_tip, LAYOUT_DIALOGAIMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_board_upgrade, LAYOUT_DIALOGBOARDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_attitude_adjust, LAYOUT_DIALOGBOTTOMATTITUDEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_entertainment, LAYOUT_DIALOGBOTTOMENTERTAINMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_foot_roller_adjust, LAYOUT_DIALOGBOTTOMFOOTROLLERADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_massage_time, LAYOUT_DIALOGBOTTOMMASSAGETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_more_attitude_adjust, LAYOUT_DIALOGBOTTOMMOREATTITUDEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_nfc, LAYOUT_DIALOGBOTTOMNFC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_nfc_tip, LAYOUT_DIALOGBOTTOMNFCTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chair_user_connect, LAYOUT_DIALOGCHAIRUSERCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_atai_tips, LAYOUT_DIALOGCOMMONATAITIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_cancel_sure, LAYOUT_DIALOGCOMMONCANCELSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_res, LAYOUT_DIALOGCOMMONRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tips, LAYOUT_DIALOGCOMMONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_abnormal, LAYOUT_DIALOGCONNECTABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_fail, LAYOUT_DIALOGCONNECTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_search_fail, LAYOUT_DIALOGDEVICESEARCHFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_wlan_config_fail, LAYOUT_DIALOGDEVICEWLANCONFIGFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_save_draft, LAYOUT_DIALOGEXITSAVEDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_heart_selection, LAYOUT_DIALOGHEARTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hint_upgrade, LAYOUT_DIALOGHINTUPGRADE);
    // dialog_loading maps to 87; 86 / 50 = 1, so its binding is built in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_massage_area, LAYOUT_DIALOGMASSAGEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_circle, LAYOUT_DIALOGMESSAGECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify_permission, LAYOUT_DIALOGNOTIFYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pinch, LAYOUT_DIALOGPINCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile, LAYOUT_DIALOGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotions, LAYOUT_DIALOGPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resetting, LAYOUT_DIALOGRESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_draft, LAYOUT_DIALOGSAVEDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_second_privacy, LAYOUT_DIALOGSECONDPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sleep_hit, LAYOUT_DIALOGSLEEPHIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stop_massgae, LAYOUT_DIALOGSTOPMASSGAE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_permission, LAYOUT_DIALOGTOPPERMISSION);
    // dialog_version_update maps to 101, the first layout handled by internalGetViewDataBinding2,
    // while dialog_top_permission just above is the last of group 1 at 100.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_connect_fail, LAYOUT_DIALOGWIFICONNECTFAIL);
    // fragmengt_shoulder_check maps to 103, group 2; the resource reference here must use the same
    // spelling as the constant and the case string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmengt_shoulder_check, LAYOUT_FRAGMENGTSHOULDERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aim_adjust_body, LAYOUT_FRAGMENTAIMADJUSTBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aim_adjust_item, LAYOUT_FRAGMENTAIMADJUSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aim_adjust_option, LAYOUT_FRAGMENTAIMADJUSTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aim_body_detect, LAYOUT_FRAGMENTAIMBODYDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aim_result, LAYOUT_FRAGMENTAIMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assist, LAYOUT_FRAGMENTASSIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_list, LAYOUT_FRAGMENTAUTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bed_adjust_area, LAYOUT_FRAGMENTBEDADJUSTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bed_autopro_page, LAYOUT_FRAGMENTBEDAUTOPROPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bed_data_area, LAYOUT_FRAGMENTBEDDATAAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bed_oprate, LAYOUT_FRAGMENTBEDOPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chair_operate, LAYOUT_FRAGMENTCHAIROPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_curve_sweep, LAYOUT_FRAGMENTCURVESWEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_unconnect, LAYOUT_FRAGMENTDEVICEUNCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_upgrade, LAYOUT_FRAGMENTFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_have_record, LAYOUT_FRAGMENTHAVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inoperable_tips, LAYOUT_FRAGMENTINOPERABLETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    // fragment_mine maps to 126; (126 - 1) / 50 = 2, so internalGetViewDataBinding2 builds its
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repair_apply, LAYOUT_FRAGMENTREPAIRAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repair_progress, LAYOUT_FRAGMENTREPAIRPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resetting, LAYOUT_FRAGMENTRESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_center, LAYOUT_FRAGMENTSERVICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shoulder_adjust_body, LAYOUT_FRAGMENTSHOULDERADJUSTBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_line_page, LAYOUT_FRAGMENTSINGLELINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_connected, LAYOUT_FRAGMENTSMALLCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_mode, LAYOUT_FRAGMENTSMALLMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transparent_web, LAYOUT_FRAGMENTTRANSPARENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_un_have_record, LAYOUT_FRAGMENTUNHAVERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager_indicator, LAYOUT_FRAGMENTVIEWPAGERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gv_item_progammer, LAYOUT_GVITEMPROGAMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gv_item_series, LAYOUT_GVITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.identify_item, LAYOUT_IDENTIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_atmosphere_fragrance_adjust, LAYOUT_ITEMATMOSPHEREFRAGRANCEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_atmosphere_head, LAYOUT_ITEMATMOSPHEREHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_atmosphere_volume_adjust, LAYOUT_ITEMATMOSPHEREVOLUMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_selection, LAYOUT_ITEMHEARTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_adjust, LAYOUT_ITEMHOMEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intensity_adjust, LAYOUT_ITEMINTENSITYADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_massage_speed, LAYOUT_ITEMMASSAGESPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_view, LAYOUT_ITEMMODEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opinion_history, LAYOUT_ITEMOPINIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opinion_type, LAYOUT_ITEMOPINIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_notitle_adjust, LAYOUT_ITEMSPEEDNOTITLEADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_local_pro, LAYOUT_LAYOUTLOCALPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_massage_time_include, LAYOUT_LAYOUTMASSAGETIMEINCLUDE);
    // no_net_view maps to 154, group 3, with the other layouts whose names sort after
    // item_opinion_type.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_net_view, LAYOUT_NONETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_custom_warn, LAYOUT_POPWINDOWCUSTOMWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_instrution_child, LAYOUT_RCINSTRUTIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_instrution_parent, LAYOUT_RCINSTRUTIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_connected_device, LAYOUT_RCITEMCONNECTEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_custom_warn, LAYOUT_RCITEMCUSTOMWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_device_manager, LAYOUT_RCITEMDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_function, LAYOUT_RCITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_securities, LAYOUT_RCITEMSECURITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_setting, LAYOUT_RCITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_setting_two, LAYOUT_RCITEMSETTINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_slide_menu, LAYOUT_RECYCLEITEMSLIDEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_include, LAYOUT_TITLEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_with_icon, LAYOUT_TOASTWITHICON);
    // topic_item, the last put, maps to 168. After it the table holds 168 entries, one per
    // constant, and none of the listed resources maps to 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
  }

  /**
   * Handles local ids 1 to 50, the activity layouts from activity_about to activity_securities.
   * For a matching id it compares the view's tag with the one string that layout expects, and
   * builds the binding only on an exact match. A wrong tag throws rather than returning null,
   * while an id outside 1 to 50 falls to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local id that getDataBinder has already checked is above 0. Each case here
    // is one LAYOUT_ constant from 1 to 50, and each case either returns or throws, so none falls
    // through into the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // compares false instead of throwing ClassCastException. A null tag never reaches this
        // point, because getDataBinder throws for it first.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding is built on the passed view with the given component. The new object goes
          // straight back to the caller, and this class keeps no reference to it.
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the id says activity_about but the view carries some other tag, for example
        // the tag of a different layout. The message embeds whatever tag was received through
        // string concatenation, so the bad value shows up in the exception text.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNACNCEL: {
        if ("layout/activity_accoun_acncel_0".equals(tag)) {
          return new ActivityAccounAcncelBindingImpl(component, view);
        }
        // For a view tagged layout/activity_about_0 but looked up as activity_accoun_acncel, the
        // message reads: The tag for activity_accoun_acncel is invalid. Received:
        // layout/activity_about_0. IllegalArgumentException is unchecked and passes through
        // getDataBinder to its caller.
        throw new IllegalArgumentException("The tag for activity_accoun_acncel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESS: {
        if ("layout/activity_address_0".equals(tag)) {
          return new ActivityAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERSALES: {
        if ("layout/activity_after_sales_0".equals(tag)) {
          return new ActivityAfterSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sales is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAICONFIG: {
        if ("layout/activity_ai_config_0".equals(tag)) {
          return new ActivityAiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIMBODYMODELING: {
        if ("layout/activity_aim_body_modeling_0".equals(tag)) {
          return new ActivityAimBodyModelingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aim_body_modeling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLPROGAMMER: {
        if ("layout/activity_all_progammer_0".equals(tag)) {
          return new ActivityAllProgammerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_progammer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPCONFIG: {
        if ("layout/activity_ap_config_0".equals(tag)) {
          return new ActivityApConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ap_config is invalid. Received: " + tag);
      }
      // activity_auto, local id 9. A view tagged layout/activity_auto_0 yields an
      // ActivityAutoBindingImpl; a tag such as activity_auto_0 without the layout/ prefix fails
      // equals and throws.
      case  LAYOUT_ACTIVITYAUTO: {
        if ("layout/activity_auto_0".equals(tag)) {
          return new ActivityAutoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEDALLPROGRAM: {
        if ("layout/activity_bed_all_program_0".equals(tag)) {
          return new ActivityBedAllProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bed_all_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEDMANUAL: {
        if ("layout/activity_bed_manual_0".equals(tag)) {
          return new ActivityBedManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bed_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEDSETTING: {
        if ("layout/activity_bed_setting_0".equals(tag)) {
          return new ActivityBedSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bed_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEDUPGRADE: {
        if ("layout/activity_bed_upgrade_0".equals(tag)) {
          return new ActivityBedUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bed_upgrade is invalid. Received: " + tag);
      }
      // activity_ble_connect, local id 14, group 0. The binding class name mirrors the resource
      // name, so ActivityBleConnectBindingImpl belongs with activity_ble_connect only.
      case  LAYOUT_ACTIVITYBLECONNECT: {
        if ("layout/activity_ble_connect_0".equals(tag)) {
          return new ActivityBleConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMH5: {
        if ("layout/activity_comm_h5_0".equals(tag)) {
          return new ActivityCommH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comm_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEUSERINFO: {
        if ("layout/activity_complete_user_info_0".equals(tag)) {
          return new ActivityCompleteUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTEDDEVICE: {
        if ("layout/activity_connected_device_0".equals(tag)) {
          return new ActivityConnectedDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connected_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMPROTOCOL: {
        if ("layout/activity_custom_protocol_0".equals(tag)) {
          return new ActivityCustomProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANAGER: {
        if ("layout/activity_device_manager_0".equals(tag)) {
          return new ActivityDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESELECT: {
        if ("layout/activity_device_select_0".equals(tag)) {
          return new ActivityDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIFFCOREMANUAL: {
        if ("layout/activity_diff_core_manual_0".equals(tag)) {
          return new ActivityDiffCoreManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diff_core_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENGINEERASSIT: {
        if ("layout/activity_engineer_assit_0".equals(tag)) {
          return new ActivityEngineerAssitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_engineer_assit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATE: {
        if ("layout/activity_evaluate_0".equals(tag)) {
          return new ActivityEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASH: {
        if ("layout/activity_flash_0".equals(tag)) {
          return new ActivityFlashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash is invalid. Received: " + tag);
      }
      // Local id 27, group (27 - 1) / 50 = 0. String.equals is case-sensitive, so a tag that
      // differs only in letter case still throws IllegalArgumentException.
      case  LAYOUT_ACTIVITYH5: {
        if ("layout/activity_h5_0".equals(tag)) {
          return new ActivityH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHCHECK: {
        if ("layout/activity_health_check_0".equals(tag)) {
          return new ActivityHealthCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHIMALAYA: {
        if ("layout/activity_himalaya_0".equals(tag)) {
          return new ActivityHimalayaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_himalaya is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYVERSION: {
        if ("layout/activity_history_version_0".equals(tag)) {
          return new ActivityHistoryVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTRUCTION: {
        if ("layout/activity_instruction_0".equals(tag)) {
          return new ActivityInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTRUCTIONLIST: {
        if ("layout/activity_instruction_list_0".equals(tag)) {
          return new ActivityInstructionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instruction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLICENSECENTER: {
        if ("layout/activity_license_center_0".equals(tag)) {
          return new ActivityLicenseCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_license_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main has local id 36, so getDataBinder computes (36 - 1) / 50 = 0 and arrives
      // here. The switch then picks this case by value, not by its position in the list.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANUAL: {
        if ("layout/activity_manual_0".equals(tag)) {
          return new ActivityManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASSAGEAREA: {
        if ("layout/activity_massage_area_0".equals(tag)) {
          return new ActivityMassageAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_massage_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASSAGEFINISH: {
        if ("layout/activity_massage_finish_0".equals(tag)) {
          return new ActivityMassageFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_massage_finish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE: {
        if ("layout/activity_modify_phone_0".equals(tag)) {
          return new ActivityModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPINION: {
        if ("layout/activity_opinion_0".equals(tag)) {
          return new ActivityOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDER: {
        if ("layout/activity_order_0".equals(tag)) {
          return new ActivityOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTPRICE: {
        if ("layout/activity_part_price_0".equals(tag)) {
          return new ActivityPartPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_part_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROGRAMDETAIL: {
        if ("layout/activity_program_detail_0".equals(tag)) {
          return new ActivityProgramDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_program_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHDEMO: {
        if ("layout/activity_push_demo_0".equals(tag)) {
          return new ActivityPushDemoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPAIR: {
        if ("layout/activity_repair_0".equals(tag)) {
          return new ActivityRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_repair is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Local id 50 is the last case this method accepts; an id of 51 reaching this switch would
      // match nothing and take the return null below.
      case  LAYOUT_ACTIVITYSECURITIES: {
        if ("layout/activity_securities_0".equals(tag)) {
          return new ActivitySecuritiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_securities is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId with no case here, outside 1 to 50. getDataBinder passes only
    // ids 1 to 50 to this method, so this return runs only if a constant and its case end up in
    // different groups. The null goes straight back to getDataBinder's caller.
    return null;
  }

  /**
   * Covers local ids 51 to 100: activity_setting and the activity layouts after it, the three
   * bottom_massage layouts, and the dialogs up to dialog_top_permission. Its contract matches
   * internalGetViewDataBinding0: an exact tag match builds the binding, a mismatch throws
   * IllegalArgumentException, and an id with no case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids arriving here satisfy (id - 1) / 50 == 1, that is 51 <= id <= 100.
    switch(internalId) {
      // First case of group 1, local id 51. It only receives views whose R.layout id
      // INTERNAL_LAYOUT_ID_LOOKUP mapped to LAYOUT_ACTIVITYSETTING.
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOULDERCHECK: {
        if ("layout/activity_shoulder_check_0".equals(tag)) {
          return new ActivityShoulderCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shoulder_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLCONFIG: {
        if ("layout/activity_sl_config_0".equals(tag)) {
          return new ActivitySlConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sl_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADETEST: {
        if ("layout/activity_upgrade_test_0".equals(tag)) {
          return new ActivityUpgradeTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      // activity_warn and activity_warn_cycle have separate cases. Their tags share the start
      // layout/activity_warn_, but equals compares whole strings, so a view tagged
      // layout/activity_warn_cycle_0 cannot be bound as activity_warn.
      case  LAYOUT_ACTIVITYWARN: {
        if ("layout/activity_warn_0".equals(tag)) {
          return new ActivityWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWARNCYCLE: {
        if ("layout/activity_warn_cycle_0".equals(tag)) {
          return new ActivityWarnCycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warn_cycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWARRANTY: {
        if ("layout/activity_warranty_0".equals(tag)) {
          return new ActivityWarrantyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warranty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWLANCONFIG: {
        if ("layout/activity_wlan_config_0".equals(tag)) {
          return new ActivityWlanConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wlan_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWLANCONNECT: {
        if ("layout/activity_wlan_connect_0".equals(tag)) {
          return new ActivityWlanConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wlan_connect is invalid. Received: " + tag);
      }
      // bottom_massage_temp_time, local id 63. Each of the three bottom_massage layouts checks its
      // own tag, so a view from one of them looked up under another's id throws instead of getting
      // the wrong binding class.
      case  LAYOUT_BOTTOMMASSAGETEMPTIME: {
        if ("layout/bottom_massage_temp_time_0".equals(tag)) {
          return new BottomMassageTempTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_massage_temp_time is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMMASSAGETIME: {
        if ("layout/bottom_massage_time_0".equals(tag)) {
          return new BottomMassageTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_massage_time is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMMASSAGEWARNTIME: {
        if ("layout/bottom_massage_warn_time_0".equals(tag)) {
          return new BottomMassageWarnTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_massage_warn_time is invalid. Received: " + tag);
      }
      // dialog_aim_tip, local id 66, the first dialog case. The dialog cases run in alphabetical
      // order to dialog_top_permission at 100, then carry on in internalGetViewDataBinding2.
      case  LAYOUT_DIALOGAIMTIP: {
        if ("layout/dialog_aim_tip_0".equals(tag)) {
          return new DialogAimTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aim_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOARDUPGRADE: {
        if ("layout/dialog_board_upgrade_0".equals(tag)) {
          return new DialogBoardUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_board_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMATTITUDEADJUST: {
        if ("layout/dialog_bottom_attitude_adjust_0".equals(tag)) {
          return new DialogBottomAttitudeAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_attitude_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMENTERTAINMENT: {
        if ("layout/dialog_bottom_entertainment_0".equals(tag)) {
          return new DialogBottomEntertainmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_entertainment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMFOOTROLLERADJUST: {
        if ("layout/dialog_bottom_foot_roller_adjust_0".equals(tag)) {
          return new DialogBottomFootRollerAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_foot_roller_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMMASSAGETIME: {
        if ("layout/dialog_bottom_massage_time_0".equals(tag)) {
          return new DialogBottomMassageTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_massage_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMMOREATTITUDEADJUST: {
        if ("layout/dialog_bottom_more_attitude_adjust_0".equals(tag)) {
          return new DialogBottomMoreAttitudeAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_more_attitude_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMNFC: {
        if ("layout/dialog_bottom_nfc_0".equals(tag)) {
          return new DialogBottomNfcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_nfc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMNFCTIP: {
        if ("layout/dialog_bottom_nfc_tip_0".equals(tag)) {
          return new DialogBottomNfcTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_nfc_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHAIRUSERCONNECT: {
        if ("layout/dialog_chair_user_connect_0".equals(tag)) {
          return new DialogChairUserConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chair_user_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONATAITIPS: {
        if ("layout/dialog_common_atai_tips_0".equals(tag)) {
          return new DialogCommonAtaiTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_atai_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONCANCELSURE: {
        if ("layout/dialog_common_cancel_sure_0".equals(tag)) {
          return new DialogCommonCancelSureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_cancel_sure is invalid. Received: " + tag);
      }
      // dialog_common_res, local id 78. Its tag layout/dialog_common_res_0 is distinct from those
      // of the other dialog_common layouts at 76, 77 and 79.
      case  LAYOUT_DIALOGCOMMONRES: {
        if ("layout/dialog_common_res_0".equals(tag)) {
          return new DialogCommonResBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_res is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONTIPS: {
        if ("layout/dialog_common_tips_0".equals(tag)) {
          return new DialogCommonTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTABNORMAL: {
        if ("layout/dialog_connect_abnormal_0".equals(tag)) {
          return new DialogConnectAbnormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_abnormal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONNECTFAIL: {
        if ("layout/dialog_connect_fail_0".equals(tag)) {
          return new DialogConnectFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICESEARCHFAIL: {
        if ("layout/dialog_device_search_fail_0".equals(tag)) {
          return new DialogDeviceSearchFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_search_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICEWLANCONFIGFAIL: {
        if ("layout/dialog_device_wlan_config_fail_0".equals(tag)) {
          return new DialogDeviceWlanConfigFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_wlan_config_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXITSAVEDRAFT: {
        if ("layout/dialog_exit_save_draft_0".equals(tag)) {
          return new DialogExitSaveDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_save_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHEARTSELECTION: {
        if ("layout/dialog_heart_selection_0".equals(tag)) {
          return new DialogHeartSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_heart_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHINTUPGRADE: {
        if ("layout/dialog_hint_upgrade_0".equals(tag)) {
          return new DialogHintUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hint_upgrade is invalid. Received: " + tag);
      }
      // dialog_loading, local id 87. With the tag layout/dialog_loading_0 this returns a
      // DialogLoadingBindingImpl; a view with a null tag never gets here, because getDataBinder
      // throws first.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMASSAGEAREA: {
        if ("layout/dialog_massage_area_0".equals(tag)) {
          return new DialogMassageAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_massage_area is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGECIRCLE: {
        if ("layout/dialog_message_circle_0".equals(tag)) {
          return new DialogMessageCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFYPERMISSION: {
        if ("layout/dialog_notify_permission_0".equals(tag)) {
          return new DialogNotifyPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notify_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPINCH: {
        if ("layout/dialog_pinch_0".equals(tag)) {
          return new DialogPinchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pinch is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILE: {
        if ("layout/dialog_profile_0".equals(tag)) {
          return new DialogProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOTIONS: {
        if ("layout/dialog_promotions_0".equals(tag)) {
          return new DialogPromotionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRESETTING: {
        if ("layout/dialog_resetting_0".equals(tag)) {
          return new DialogResettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_resetting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEDRAFT: {
        if ("layout/dialog_save_draft_0".equals(tag)) {
          return new DialogSaveDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_draft is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSECONDPRIVACY: {
        if ("layout/dialog_second_privacy_0".equals(tag)) {
          return new DialogSecondPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_second_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSLEEPHIT: {
        if ("layout/dialog_sleep_hit_0".equals(tag)) {
          return new DialogSleepHitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sleep_hit is invalid. Received: " + tag);
      }
      // dialog_stop_massgae, local id 99, group (99 - 1) / 50 = 1. The tag string keeps the
      // resource's spelling exactly.
      case  LAYOUT_DIALOGSTOPMASSGAE: {
        if ("layout/dialog_stop_massgae_0".equals(tag)) {
          return new DialogStopMassgaeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stop_massgae is invalid. Received: " + tag);
      }
      // dialog_top_permission, local id 100, the last case of group 1. The next dialog,
      // dialog_version_update at 101, is handled by internalGetViewDataBinding2.
      case  LAYOUT_DIALOGTOPPERMISSION: {
        if ("layout/dialog_top_permission_0".equals(tag)) {
          return new DialogTopPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_top_permission is invalid. Received: " + tag);
      }
    }
    // Falls through here only for an id outside 51 to 100, which getDataBinder does not send to
    // this method.
    return null;
  }

  /**
   * Covers local ids 101 to 150: the last two dialogs, every fragment layout, the gv_item and
   * identify_item layouts, and the item layouts up to item_opinion_type. Matching and failure work
   * as in the other group methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids here satisfy (id - 1) / 50 == 2, that is 101 <= id <= 150.
    switch(internalId) {
      // dialog_version_update, local id 101. (101 - 1) / 50 = 2 puts this dialog with the
      // fragments rather than beside the other dialogs in group 1.
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFICONNECTFAIL: {
        if ("layout/dialog_wifi_connect_fail_0".equals(tag)) {
          return new DialogWifiConnectFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_connect_fail is invalid. Received: " + tag);
      }
      // Local id 103. The tag literal, the class FragmengtShoulderCheckBindingImpl and the
      // resource fragmengt_shoulder_check all carry the same spelling, so they line up with each
      // other.
      case  LAYOUT_FRAGMENGTSHOULDERCHECK: {
        if ("layout/fragmengt_shoulder_check_0".equals(tag)) {
          return new FragmengtShoulderCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragmengt_shoulder_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIMADJUSTBODY: {
        if ("layout/fragment_aim_adjust_body_0".equals(tag)) {
          return new FragmentAimAdjustBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aim_adjust_body is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIMADJUSTITEM: {
        if ("layout/fragment_aim_adjust_item_0".equals(tag)) {
          return new FragmentAimAdjustItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aim_adjust_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIMADJUSTOPTION: {
        if ("layout/fragment_aim_adjust_option_0".equals(tag)) {
          return new FragmentAimAdjustOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aim_adjust_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIMBODYDETECT: {
        if ("layout/fragment_aim_body_detect_0".equals(tag)) {
          return new FragmentAimBodyDetectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aim_body_detect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIMRESULT: {
        if ("layout/fragment_aim_result_0".equals(tag)) {
          return new FragmentAimResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aim_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSIST: {
        if ("layout/fragment_assist_0".equals(tag)) {
          return new FragmentAssistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOLIST: {
        if ("layout/fragment_auto_list_0".equals(tag)) {
          return new FragmentAutoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDADJUSTAREA: {
        if ("layout/fragment_bed_adjust_area_0".equals(tag)) {
          return new FragmentBedAdjustAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bed_adjust_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDAUTOPROPAGE: {
        if ("layout/fragment_bed_autopro_page_0".equals(tag)) {
          return new FragmentBedAutoproPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bed_autopro_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDDATAAREA: {
        if ("layout/fragment_bed_data_area_0".equals(tag)) {
          return new FragmentBedDataAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bed_data_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBEDOPRATE: {
        if ("layout/fragment_bed_oprate_0".equals(tag)) {
          return new FragmentBedOprateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bed_oprate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAIROPERATE: {
        if ("layout/fragment_chair_operate_0".equals(tag)) {
          return new FragmentChairOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chair_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCURVESWEEP: {
        if ("layout/fragment_curve_sweep_0".equals(tag)) {
          return new FragmentCurveSweepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_curve_sweep is invalid. Received: " + tag);
      }
      // fragment_device (118) and fragment_device_unconnect (119) are separate cases. Only a
      // whole-string tag match builds a binding, so neither layout's view can be bound as the
      // other.
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEUNCONNECT: {
        if ("layout/fragment_device_unconnect_0".equals(tag)) {
          return new FragmentDeviceUnconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_unconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREUPGRADE: {
        if ("layout/fragment_firmware_upgrade_0".equals(tag)) {
          return new FragmentFirmwareUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new FragmentGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      // fragment_have_record is 122 and fragment_un_have_record is 136, both in group 2. Their
      // tags differ by the un_ part, so a view of one layout throws when looked up as the other.
      case  LAYOUT_FRAGMENTHAVERECORD: {
        if ("layout/fragment_have_record_0".equals(tag)) {
          return new FragmentHaveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINOPERABLETIPS: {
        if ("layout/fragment_inoperable_tips_0".equals(tag)) {
          return new FragmentInoperableTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inoperable_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALL: {
        if ("layout/fragment_mall_0".equals(tag)) {
          return new FragmentMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUAL: {
        if ("layout/fragment_manual_0".equals(tag)) {
          return new FragmentManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
      }
      // fragment_mine, local id 126. Trace: R.layout.fragment_mine resolves to 126, (126 - 1) / 50
      // = 2 selects this method, and tag layout/fragment_mine_0 builds FragmentMineBindingImpl.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRAPPLY: {
        if ("layout/fragment_repair_apply_0".equals(tag)) {
          return new FragmentRepairApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPAIRPROGRESS: {
        if ("layout/fragment_repair_progress_0".equals(tag)) {
          return new FragmentRepairProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_repair_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETTING: {
        if ("layout/fragment_resetting_0".equals(tag)) {
          return new FragmentResettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resetting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICECENTER: {
        if ("layout/fragment_service_center_0".equals(tag)) {
          return new FragmentServiceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOULDERADJUSTBODY: {
        if ("layout/fragment_shoulder_adjust_body_0".equals(tag)) {
          return new FragmentShoulderAdjustBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoulder_adjust_body is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLELINEPAGE: {
        if ("layout/fragment_single_line_page_0".equals(tag)) {
          return new FragmentSingleLinePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_line_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMALLCONNECTED: {
        if ("layout/fragment_small_connected_0".equals(tag)) {
          return new FragmentSmallConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_small_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMALLMODE: {
        if ("layout/fragment_small_mode_0".equals(tag)) {
          return new FragmentSmallModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_small_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSPARENTWEB: {
        if ("layout/fragment_transparent_web_0".equals(tag)) {
          return new FragmentTransparentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transparent_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNHAVERECORD: {
        if ("layout/fragment_un_have_record_0".equals(tag)) {
          return new FragmentUnHaveRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_un_have_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGERINDICATOR: {
        if ("layout/fragment_viewpager_indicator_0".equals(tag)) {
          return new FragmentViewpagerIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager_indicator is invalid. Received: " + tag);
      }
      // gv_item_progammer, local id 138. As with every layout here, the spelling progammer must
      // agree across the constant, the put, this case string and the tag entry.
      case  LAYOUT_GVITEMPROGAMMER: {
        if ("layout/gv_item_progammer_0".equals(tag)) {
          return new GvItemProgammerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gv_item_progammer is invalid. Received: " + tag);
      }
      case  LAYOUT_GVITEMSERIES: {
        if ("layout/gv_item_series_0".equals(tag)) {
          return new GvItemSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gv_item_series is invalid. Received: " + tag);
      }
      // identify_item, local id 140, group 2; its tag has no category prefix such as item_ or
      // fragment_, just layout/identify_item_0.
      case  LAYOUT_IDENTIFYITEM: {
        if ("layout/identify_item_0".equals(tag)) {
          return new IdentifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for identify_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATMOSPHEREFRAGRANCEADJUST: {
        if ("layout/item_atmosphere_fragrance_adjust_0".equals(tag)) {
          return new ItemAtmosphereFragranceAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_atmosphere_fragrance_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATMOSPHEREHEAD: {
        if ("layout/item_atmosphere_head_0".equals(tag)) {
          return new ItemAtmosphereHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_atmosphere_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATMOSPHEREVOLUMEADJUST: {
        if ("layout/item_atmosphere_volume_adjust_0".equals(tag)) {
          return new ItemAtmosphereVolumeAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_atmosphere_volume_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEARTSELECTION: {
        if ("layout/item_heart_selection_0".equals(tag)) {
          return new ItemHeartSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEADJUST: {
        if ("layout/item_home_adjust_0".equals(tag)) {
          return new ItemHomeAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTENSITYADJUST: {
        if ("layout/item_intensity_adjust_0".equals(tag)) {
          return new ItemIntensityAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intensity_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMASSAGESPEED: {
        if ("layout/item_massage_speed_0".equals(tag)) {
          return new ItemMassageSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_massage_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODEVIEW: {
        if ("layout/item_mode_view_0".equals(tag)) {
          return new ItemModeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPINIONHISTORY: {
        if ("layout/item_opinion_history_0".equals(tag)) {
          return new ItemOpinionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opinion_history is invalid. Received: " + tag);
      }
      // item_opinion_type, local id 150, the last id this method accepts.
      case  LAYOUT_ITEMOPINIONTYPE: {
        if ("layout/item_opinion_type_0".equals(tag)) {
          return new ItemOpinionTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_opinion_type is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder does not route here.
    return null;
  }

  /**
   * Covers local ids 151 to 168, from item_speed_notitle_adjust to topic_item: 18 cases, the
   * shortest group. Ids up to 200 would still map to this method, since (200 - 1) / 50 = 3.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids here satisfy (id - 1) / 50 == 3; with the constants as they stand that means 151 <= id
    // <= 168.
    switch(internalId) {
      // Local id 151: (151 - 1) / 50 = 3, the first id routed to this method.
      case  LAYOUT_ITEMSPEEDNOTITLEADJUST: {
        if ("layout/item_speed_notitle_adjust_0".equals(tag)) {
          return new ItemSpeedNotitleAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speed_notitle_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCALPRO: {
        if ("layout/layout_local_pro_0".equals(tag)) {
          return new LayoutLocalProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_local_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMASSAGETIMEINCLUDE: {
        if ("layout/layout_massage_time_include_0".equals(tag)) {
          return new LayoutMassageTimeIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_massage_time_include is invalid. Received: " + tag);
      }
      // no_net_view, local id 154; its tag is layout/no_net_view_0, and any other non-null tag
      // throws.
      case  LAYOUT_NONETVIEW: {
        if ("layout/no_net_view_0".equals(tag)) {
          return new NoNetViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_net_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWCUSTOMWARN: {
        if ("layout/popwindow_custom_warn_0".equals(tag)) {
          return new PopwindowCustomWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_custom_warn is invalid. Received: " + tag);
      }
      // rc_instrution_child (156) and rc_instrution_parent (157) differ only in their last word,
      // yet each needs its own exact tag; a view of the parent layout cannot be bound through the
      // child case.
      case  LAYOUT_RCINSTRUTIONCHILD: {
        if ("layout/rc_instrution_child_0".equals(tag)) {
          return new RcInstrutionChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_instrution_child is invalid. Received: " + tag);
      }
      case  LAYOUT_RCINSTRUTIONPARENT: {
        if ("layout/rc_instrution_parent_0".equals(tag)) {
          return new RcInstrutionParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_instrution_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMCONNECTEDDEVICE: {
        if ("layout/rc_item_connected_device_0".equals(tag)) {
          return new RcItemConnectedDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_connected_device is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMCUSTOMWARN: {
        if ("layout/rc_item_custom_warn_0".equals(tag)) {
          return new RcItemCustomWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_custom_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMDEVICEMANAGER: {
        if ("layout/rc_item_device_manager_0".equals(tag)) {
          return new RcItemDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_device_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMFUNCTION: {
        if ("layout/rc_item_function_0".equals(tag)) {
          return new RcItemFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_function is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMSECURITIES: {
        if ("layout/rc_item_securities_0".equals(tag)) {
          return new RcItemSecuritiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_securities is invalid. Received: " + tag);
      }
      // rc_item_setting (163) and rc_item_setting_two (164) share the tag start
      // layout/rc_item_setting_, but whole-string comparison keeps them apart.
      case  LAYOUT_RCITEMSETTING: {
        if ("layout/rc_item_setting_0".equals(tag)) {
          return new RcItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_RCITEMSETTINGTWO: {
        if ("layout/rc_item_setting_two_0".equals(tag)) {
          return new RcItemSettingTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rc_item_setting_two is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEITEMSLIDEMENU: {
        if ("layout/recycle_item_slide_menu_0".equals(tag)) {
          return new RecycleItemSlideMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycle_item_slide_menu is invalid. Received: " + tag);
      }
      // title_include, local id 166, group (166 - 1) / 50 = 3.
      case  LAYOUT_TITLEINCLUDE: {
        if ("layout/title_include_0".equals(tag)) {
          return new TitleIncludeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_include is invalid. Received: " + tag);
      }
      case  LAYOUT_TOASTWITHICON: {
        if ("layout/toast_with_icon_0".equals(tag)) {
          return new ToastWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_with_icon is invalid. Received: " + tag);
      }
      // topic_item, local id 168, the highest id; (168 - 1) / 50 = 3 keeps it in this method.
      case  LAYOUT_TOPICITEM: {
        if ("layout/topic_item_0".equals(tag)) {
          return new TopicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. With the tables as they stand, every id that
    // getDataBinder routes to this method has one.
    return null;
  }

  /**
   * Main entry point for a single root view. It resolves the R.layout id to a local id, requires a
   * non-null tag, then hands off to the group method for that id. Example: R.layout.fragment_mall
   * maps to 124, (124 - 1) / 50 = 2, so internalGetViewDataBinding2 builds FragmentMallBindingImpl
   * if the tag is layout/fragment_mall_0. An R.layout id that is not in the table returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, SparseIntArray's default, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 168 pass. A miss (0) skips the tag check and the dispatch and goes straight to
    // return null, so the views of unlisted layouts are not asked for their tag here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // the null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here with RuntimeException, before dispatch. A non-null but wrong tag
        // fails later with IllegalArgumentException in the group method, so the exception type
        // tells the two cases apart.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Local ids 1 to 50; for example activity_login at 35 gives (35 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local ids 51 to 100; for example dialog_loading at 87 gives 86 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Local ids 101 to 150; for example fragment_mall at 124 gives 123 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Local ids 151 to 168; for example rc_item_setting at 163 gives 162 / 50 = 3. The switch
        // has no default branch, so a group of 4 or more would leave it and reach return null.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout that is not in the table, or for a group with no case; both give null,
    // not an exception.
    return null;
  }

  /**
   * Variant for layouts bound across several root views. It checks the input and, for a known
   * layout, the first view's tag, but every path ends in return null or a throw; no layout in this
   * table is built from a View array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below cannot go
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resolution as in the single-view method; an unknown layout yields 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must still carry a tag; a null tag throws RuntimeException
    // with the same message as the single-view path.
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; later elements are not inspected. A null element at
      // index 0 would throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layout with a tag or unknown layout, both reach this line and return null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to an R.layout id, returning 0 for null or unknown
   * tags. Example: layout/activity_main_0 gives R.layout.activity_main, and passing that id to
   * getDataBinder resolves it to local id 36. A string without the layout/ prefix or the _0 suffix
   * finds no entry and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first means a null tag returns before InnerLayoutIdLookup is touched, so it
    // neither loads that nested class nor builds its map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes the nested class, which runs its
    // static block and fills the 168-entry map; later calls reuse that map. HashMap.get matches
    // the whole string, case-sensitively.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a found Integer is unboxed, so callers see 0 for
    // both null and unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup: 26 gives name, 0 gives _all.
   * Ids outside 0 to 39 give null, because SparseArray.get returns null for absent keys; no
   * exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 40 entries; later calls only read
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers from other packages. Each call builds a fresh ArrayList holding five newly
   * constructed mappers, in the order they are added, and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The other four mappers are named only by their package and are each created with a
    // no-argument constructor; what they map is not decided in this class.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.rensadex.lib_base.DataBinderMapperImpl());
    result.add(new com.rensadex.lib_common.DataBinderMapperImpl());
    result.add(new com.rensadex.module.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable ids and names read by convertBrIdToString. Under Java's class
   * initialization rules, its table is filled only when sKeys is first read.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 40 matches the 40 puts, for ids 0 to 39.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      // From 1 onward the ids follow the names in character-code order: uppercase first
      // (CheckState, OnManual), then lowercase from categories to wifi. _all is pinned at 0 even
      // though it is put third. The order of the puts does not affect lookups, since SparseArray
      // keeps its keys sorted.
      sKeys.put(1, "CheckState");
      sKeys.put(2, "OnManual");
      // _all has id 0, so convertBrIdToString(0) returns _all.
      sKeys.put(0, "_all");
      sKeys.put(3, "categories");
      sKeys.put(4, "chairState");
      sKeys.put(5, "contentNum");
      sKeys.put(6, "device");
      sKeys.put(7, "haveReply");
      sKeys.put(8, "includeBean");
      sKeys.put(9, "isCarefullyChosen");
      sKeys.put(10, "isConnecting");
      sKeys.put(11, "isEmptyList");
      sKeys.put(12, "isFunctionLack");
      sKeys.put(13, "isHeartChoose");
      sKeys.put(14, "isLoading");
      sKeys.put(15, "isManualChosen");
      sKeys.put(16, "isManualCombination");
      sKeys.put(17, "isOnManual");
      sKeys.put(18, "isShow");
      sKeys.put(19, "isTriggered");
      sKeys.put(20, "isWaitLoading");
      sKeys.put(21, "keyWords");
      // keyWords (21) comes before keys (22) because uppercase W has a lower character code than
      // lowercase s.
      sKeys.put(22, "keys");
      sKeys.put(23, "massageTimeBean");
      sKeys.put(24, "method");
      sKeys.put(25, "mode");
      sKeys.put(26, "name");
      sKeys.put(27, "noticeState");
      sKeys.put(28, "position");
      sKeys.put(29, "program");
      // program (29) and programs (30) are separate ids; a lookup gets the name for the exact id
      // only.
      sKeys.put(30, "programs");
      sKeys.put(31, "showCombination");
      sKeys.put(32, "showPdf");
      sKeys.put(33, "showPlay");
      sKeys.put(34, "state");
      sKeys.put(35, "type");
      sKeys.put(36, "user");
      sKeys.put(37, "userInfo");
      sKeys.put(38, "warrantyResult");
      // wifi at 39 is the highest id, so convertBrIdToString(40) returns null.
      sKeys.put(39, "wifi");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId, the inverse of the tag checks in the
   * group methods. It is built only when getLayoutId first receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 168 up to 256 buckets; at the default 0.75 load factor its
     * resize threshold is 192, so the 168 puts fill it without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each key must be the exact string the matching case tests, and each value the R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP sends to that case. If a key differed from the case string,
      // getLayoutId would return an id whose getDataBinder call then throws for the same tag.
      sKeys.put("layout/activity_about_0", com.rensadex.intelligence.R.layout.activity_about);
      sKeys.put("layout/activity_accoun_acncel_0", com.rensadex.intelligence.R.layout.activity_accoun_acncel);
      sKeys.put("layout/activity_address_0", com.rensadex.intelligence.R.layout.activity_address);
      sKeys.put("layout/activity_after_sales_0", com.rensadex.intelligence.R.layout.activity_after_sales);
      sKeys.put("layout/activity_ai_config_0", com.rensadex.intelligence.R.layout.activity_ai_config);
      sKeys.put("layout/activity_aim_body_modeling_0", com.rensadex.intelligence.R.layout.activity_aim_body_modeling);
      sKeys.put("layout/activity_all_progammer_0", com.rensadex.intelligence.R.layout.activity_all_progammer);
      sKeys.put("layout/activity_ap_config_0", com.rensadex.intelligence.R.layout.activity_ap_config);
      sKeys.put("layout/activity_auto_0", com.rensadex.intelligence.R.layout.activity_auto);
      sKeys.put("layout/activity_bed_all_program_0", com.rensadex.intelligence.R.layout.activity_bed_all_program);
      sKeys.put("layout/activity_bed_manual_0", com.rensadex.intelligence.R.layout.activity_bed_manual);
      sKeys.put("layout/activity_bed_setting_0", com.rensadex.intelligence.R.layout.activity_bed_setting);
      sKeys.put("layout/activity_bed_upgrade_0", com.rensadex.intelligence.R.layout.activity_bed_upgrade);
      sKeys.put("layout/activity_ble_connect_0", com.rensadex.intelligence.R.layout.activity_ble_connect);
      sKeys.put("layout/activity_browser_0", com.rensadex.intelligence.R.layout.activity_browser);
      sKeys.put("layout/activity_comm_h5_0", com.rensadex.intelligence.R.layout.activity_comm_h5);
      sKeys.put("layout/activity_complete_user_info_0", com.rensadex.intelligence.R.layout.activity_complete_user_info);
      sKeys.put("layout/activity_connected_device_0", com.rensadex.intelligence.R.layout.activity_connected_device);
      sKeys.put("layout/activity_custom_protocol_0", com.rensadex.intelligence.R.layout.activity_custom_protocol);
      sKeys.put("layout/activity_device_manager_0", com.rensadex.intelligence.R.layout.activity_device_manager);
      sKeys.put("layout/activity_device_select_0", com.rensadex.intelligence.R.layout.activity_device_select);
      sKeys.put("layout/activity_diff_core_manual_0", com.rensadex.intelligence.R.layout.activity_diff_core_manual);
      sKeys.put("layout/activity_engineer_assit_0", com.rensadex.intelligence.R.layout.activity_engineer_assit);
      sKeys.put("layout/activity_evaluate_0", com.rensadex.intelligence.R.layout.activity_evaluate);
      sKeys.put("layout/activity_feedback_0", com.rensadex.intelligence.R.layout.activity_feedback);
      sKeys.put("layout/activity_flash_0", com.rensadex.intelligence.R.layout.activity_flash);
      sKeys.put("layout/activity_h5_0", com.rensadex.intelligence.R.layout.activity_h5);
      sKeys.put("layout/activity_health_check_0", com.rensadex.intelligence.R.layout.activity_health_check);
      sKeys.put("layout/activity_help_0", com.rensadex.intelligence.R.layout.activity_help);
      sKeys.put("layout/activity_himalaya_0", com.rensadex.intelligence.R.layout.activity_himalaya);
      sKeys.put("layout/activity_history_version_0", com.rensadex.intelligence.R.layout.activity_history_version);
      sKeys.put("layout/activity_instruction_0", com.rensadex.intelligence.R.layout.activity_instruction);
      sKeys.put("layout/activity_instruction_list_0", com.rensadex.intelligence.R.layout.activity_instruction_list);
      sKeys.put("layout/activity_license_center_0", com.rensadex.intelligence.R.layout.activity_license_center);
      sKeys.put("layout/activity_login_0", com.rensadex.intelligence.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.rensadex.intelligence.R.layout.activity_main);
      sKeys.put("layout/activity_manual_0", com.rensadex.intelligence.R.layout.activity_manual);
      sKeys.put("layout/activity_massage_area_0", com.rensadex.intelligence.R.layout.activity_massage_area);
      sKeys.put("layout/activity_massage_finish_0", com.rensadex.intelligence.R.layout.activity_massage_finish);
      sKeys.put("layout/activity_message_0", com.rensadex.intelligence.R.layout.activity_message);
      sKeys.put("layout/activity_modify_phone_0", com.rensadex.intelligence.R.layout.activity_modify_phone);
      sKeys.put("layout/activity_opinion_0", com.rensadex.intelligence.R.layout.activity_opinion);
      sKeys.put("layout/activity_order_0", com.rensadex.intelligence.R.layout.activity_order);
      sKeys.put("layout/activity_part_price_0", com.rensadex.intelligence.R.layout.activity_part_price);
      sKeys.put("layout/activity_program_detail_0", com.rensadex.intelligence.R.layout.activity_program_detail);
      sKeys.put("layout/activity_publish_0", com.rensadex.intelligence.R.layout.activity_publish);
      sKeys.put("layout/activity_push_demo_0", com.rensadex.intelligence.R.layout.activity_push_demo);
      sKeys.put("layout/activity_repair_0", com.rensadex.intelligence.R.layout.activity_repair);
      sKeys.put("layout/activity_search_0", com.rensadex.intelligence.R.layout.activity_search);
      sKeys.put("layout/activity_securities_0", com.rensadex.intelligence.R.layout.activity_securities);
      sKeys.put("layout/activity_setting_0", com.rensadex.intelligence.R.layout.activity_setting);
      sKeys.put("layout/activity_shoulder_check_0", com.rensadex.intelligence.R.layout.activity_shoulder_check);
      sKeys.put("layout/activity_sl_config_0", com.rensadex.intelligence.R.layout.activity_sl_config);
      sKeys.put("layout/activity_upgrade_0", com.rensadex.intelligence.R.layout.activity_upgrade);
      sKeys.put("layout/activity_upgrade_test_0", com.rensadex.intelligence.R.layout.activity_upgrade_test);
      sKeys.put("layout/activity_user_agreement_0", com.rensadex.intelligence.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_user_detail_0", com.rensadex.intelligence.R.layout.activity_user_detail);
      sKeys.put("layout/activity_warn_0", com.rensadex.intelligence.R.layout.activity_warn);
      sKeys.put("layout/activity_warn_cycle_0", com.rensadex.intelligence.R.layout.activity_warn_cycle);
      sKeys.put("layout/activity_warranty_0", com.rensadex.intelligence.R.layout.activity_warranty);
      sKeys.put("layout/activity_wlan_config_0", com.rensadex.intelligence.R.layout.activity_wlan_config);
      sKeys.put("layout/activity_wlan_connect_0", com.rensadex.intelligence.R.layout.activity_wlan_connect);
      sKeys.put("layout/bottom_massage_temp_time_0", com.rensadex.intelligence.R.layout.bottom_massage_temp_time);
      sKeys.put("layout/bottom_massage_time_0", com.rensadex.intelligence.R.layout.bottom_massage_time);
      sKeys.put("layout/bottom_massage_warn_time_0", com.rensadex.intelligence.R.layout.bottom_massage_warn_time);
      sKeys.put("layout/dialog_aim_tip_0", com.rensadex.intelligence.R.layout.dialog_aim_tip);
      sKeys.put("layout/dialog_board_upgrade_0", com.rensadex.intelligence.R.layout.dialog_board_upgrade);
      sKeys.put("layout/dialog_bottom_attitude_adjust_0", com.rensadex.intelligence.R.layout.dialog_bottom_attitude_adjust);
      sKeys.put("layout/dialog_bottom_entertainment_0", com.rensadex.intelligence.R.layout.dialog_bottom_entertainment);
      sKeys.put("layout/dialog_bottom_foot_roller_adjust_0", com.rensadex.intelligence.R.layout.dialog_bottom_foot_roller_adjust);
      sKeys.put("layout/dialog_bottom_massage_time_0", com.rensadex.intelligence.R.layout.dialog_bottom_massage_time);
      sKeys.put("layout/dialog_bottom_more_attitude_adjust_0", com.rensadex.intelligence.R.layout.dialog_bottom_more_attitude_adjust);
      sKeys.put("layout/dialog_bottom_nfc_0", com.rensadex.intelligence.R.layout.dialog_bottom_nfc);
      sKeys.put("layout/dialog_bottom_nfc_tip_0", com.rensadex.intelligence.R.layout.dialog_bottom_nfc_tip);
      sKeys.put("layout/dialog_chair_user_connect_0", com.rensadex.intelligence.R.layout.dialog_chair_user_connect);
      sKeys.put("layout/dialog_common_atai_tips_0", com.rensadex.intelligence.R.layout.dialog_common_atai_tips);
      sKeys.put("layout/dialog_common_cancel_sure_0", com.rensadex.intelligence.R.layout.dialog_common_cancel_sure);
      sKeys.put("layout/dialog_common_res_0", com.rensadex.intelligence.R.layout.dialog_common_res);
      sKeys.put("layout/dialog_common_tips_0", com.rensadex.intelligence.R.layout.dialog_common_tips);
      sKeys.put("layout/dialog_connect_abnormal_0", com.rensadex.intelligence.R.layout.dialog_connect_abnormal);
      sKeys.put("layout/dialog_connect_fail_0", com.rensadex.intelligence.R.layout.dialog_connect_fail);
      sKeys.put("layout/dialog_device_search_fail_0", com.rensadex.intelligence.R.layout.dialog_device_search_fail);
      sKeys.put("layout/dialog_device_wlan_config_fail_0", com.rensadex.intelligence.R.layout.dialog_device_wlan_config_fail);
      sKeys.put("layout/dialog_exit_save_draft_0", com.rensadex.intelligence.R.layout.dialog_exit_save_draft);
      sKeys.put("layout/dialog_heart_selection_0", com.rensadex.intelligence.R.layout.dialog_heart_selection);
      sKeys.put("layout/dialog_hint_upgrade_0", com.rensadex.intelligence.R.layout.dialog_hint_upgrade);
      sKeys.put("layout/dialog_loading_0", com.rensadex.intelligence.R.layout.dialog_loading);
      sKeys.put("layout/dialog_massage_area_0", com.rensadex.intelligence.R.layout.dialog_massage_area);
      sKeys.put("layout/dialog_message_circle_0", com.rensadex.intelligence.R.layout.dialog_message_circle);
      sKeys.put("layout/dialog_notify_permission_0", com.rensadex.intelligence.R.layout.dialog_notify_permission);
      sKeys.put("layout/dialog_permission_0", com.rensadex.intelligence.R.layout.dialog_permission);
      sKeys.put("layout/dialog_pinch_0", com.rensadex.intelligence.R.layout.dialog_pinch);
      sKeys.put("layout/dialog_profile_0", com.rensadex.intelligence.R.layout.dialog_profile);
      sKeys.put("layout/dialog_promotions_0", com.rensadex.intelligence.R.layout.dialog_promotions);
      sKeys.put("layout/dialog_resetting_0", com.rensadex.intelligence.R.layout.dialog_resetting);
      sKeys.put("layout/dialog_save_draft_0", com.rensadex.intelligence.R.layout.dialog_save_draft);
      sKeys.put("layout/dialog_second_privacy_0", com.rensadex.intelligence.R.layout.dialog_second_privacy);
      sKeys.put("layout/dialog_sleep_hit_0", com.rensadex.intelligence.R.layout.dialog_sleep_hit);
      sKeys.put("layout/dialog_stop_massgae_0", com.rensadex.intelligence.R.layout.dialog_stop_massgae);
      sKeys.put("layout/dialog_top_permission_0", com.rensadex.intelligence.R.layout.dialog_top_permission);
      sKeys.put("layout/dialog_version_update_0", com.rensadex.intelligence.R.layout.dialog_version_update);
      sKeys.put("layout/dialog_wifi_connect_fail_0", com.rensadex.intelligence.R.layout.dialog_wifi_connect_fail);
      // fragmengt_shoulder_check, spelled as in its resource, its constant and its case string.
      sKeys.put("layout/fragmengt_shoulder_check_0", com.rensadex.intelligence.R.layout.fragmengt_shoulder_check);
      sKeys.put("layout/fragment_aim_adjust_body_0", com.rensadex.intelligence.R.layout.fragment_aim_adjust_body);
      sKeys.put("layout/fragment_aim_adjust_item_0", com.rensadex.intelligence.R.layout.fragment_aim_adjust_item);
      sKeys.put("layout/fragment_aim_adjust_option_0", com.rensadex.intelligence.R.layout.fragment_aim_adjust_option);
      sKeys.put("layout/fragment_aim_body_detect_0", com.rensadex.intelligence.R.layout.fragment_aim_body_detect);
      sKeys.put("layout/fragment_aim_result_0", com.rensadex.intelligence.R.layout.fragment_aim_result);
      sKeys.put("layout/fragment_assist_0", com.rensadex.intelligence.R.layout.fragment_assist);
      sKeys.put("layout/fragment_auto_list_0", com.rensadex.intelligence.R.layout.fragment_auto_list);
      sKeys.put("layout/fragment_bed_adjust_area_0", com.rensadex.intelligence.R.layout.fragment_bed_adjust_area);
      sKeys.put("layout/fragment_bed_autopro_page_0", com.rensadex.intelligence.R.layout.fragment_bed_autopro_page);
      sKeys.put("layout/fragment_bed_data_area_0", com.rensadex.intelligence.R.layout.fragment_bed_data_area);
      sKeys.put("layout/fragment_bed_oprate_0", com.rensadex.intelligence.R.layout.fragment_bed_oprate);
      sKeys.put("layout/fragment_chair_operate_0", com.rensadex.intelligence.R.layout.fragment_chair_operate);
      sKeys.put("layout/fragment_community_0", com.rensadex.intelligence.R.layout.fragment_community);
      sKeys.put("layout/fragment_curve_sweep_0", com.rensadex.intelligence.R.layout.fragment_curve_sweep);
      sKeys.put("layout/fragment_device_0", com.rensadex.intelligence.R.layout.fragment_device);
      sKeys.put("layout/fragment_device_unconnect_0", com.rensadex.intelligence.R.layout.fragment_device_unconnect);
      sKeys.put("layout/fragment_firmware_upgrade_0", com.rensadex.intelligence.R.layout.fragment_firmware_upgrade);
      sKeys.put("layout/fragment_guide_0", com.rensadex.intelligence.R.layout.fragment_guide);
      sKeys.put("layout/fragment_have_record_0", com.rensadex.intelligence.R.layout.fragment_have_record);
      sKeys.put("layout/fragment_inoperable_tips_0", com.rensadex.intelligence.R.layout.fragment_inoperable_tips);
      sKeys.put("layout/fragment_mall_0", com.rensadex.intelligence.R.layout.fragment_mall);
      sKeys.put("layout/fragment_manual_0", com.rensadex.intelligence.R.layout.fragment_manual);
      sKeys.put("layout/fragment_mine_0", com.rensadex.intelligence.R.layout.fragment_mine);
      sKeys.put("layout/fragment_repair_apply_0", com.rensadex.intelligence.R.layout.fragment_repair_apply);
      sKeys.put("layout/fragment_repair_progress_0", com.rensadex.intelligence.R.layout.fragment_repair_progress);
      sKeys.put("layout/fragment_resetting_0", com.rensadex.intelligence.R.layout.fragment_resetting);
      sKeys.put("layout/fragment_service_center_0", com.rensadex.intelligence.R.layout.fragment_service_center);
      sKeys.put("layout/fragment_shoulder_adjust_body_0", com.rensadex.intelligence.R.layout.fragment_shoulder_adjust_body);
      sKeys.put("layout/fragment_single_line_page_0", com.rensadex.intelligence.R.layout.fragment_single_line_page);
      sKeys.put("layout/fragment_small_connected_0", com.rensadex.intelligence.R.layout.fragment_small_connected);
      sKeys.put("layout/fragment_small_mode_0", com.rensadex.intelligence.R.layout.fragment_small_mode);
      sKeys.put("layout/fragment_transparent_web_0", com.rensadex.intelligence.R.layout.fragment_transparent_web);
      sKeys.put("layout/fragment_un_have_record_0", com.rensadex.intelligence.R.layout.fragment_un_have_record);
      sKeys.put("layout/fragment_viewpager_indicator_0", com.rensadex.intelligence.R.layout.fragment_viewpager_indicator);
      sKeys.put("layout/gv_item_progammer_0", com.rensadex.intelligence.R.layout.gv_item_progammer);
      sKeys.put("layout/gv_item_series_0", com.rensadex.intelligence.R.layout.gv_item_series);
      sKeys.put("layout/identify_item_0", com.rensadex.intelligence.R.layout.identify_item);
      sKeys.put("layout/item_atmosphere_fragrance_adjust_0", com.rensadex.intelligence.R.layout.item_atmosphere_fragrance_adjust);
      sKeys.put("layout/item_atmosphere_head_0", com.rensadex.intelligence.R.layout.item_atmosphere_head);
      sKeys.put("layout/item_atmosphere_volume_adjust_0", com.rensadex.intelligence.R.layout.item_atmosphere_volume_adjust);
      sKeys.put("layout/item_heart_selection_0", com.rensadex.intelligence.R.layout.item_heart_selection);
      sKeys.put("layout/item_home_adjust_0", com.rensadex.intelligence.R.layout.item_home_adjust);
      sKeys.put("layout/item_intensity_adjust_0", com.rensadex.intelligence.R.layout.item_intensity_adjust);
      sKeys.put("layout/item_massage_speed_0", com.rensadex.intelligence.R.layout.item_massage_speed);
      sKeys.put("layout/item_mode_view_0", com.rensadex.intelligence.R.layout.item_mode_view);
      sKeys.put("layout/item_opinion_history_0", com.rensadex.intelligence.R.layout.item_opinion_history);
      sKeys.put("layout/item_opinion_type_0", com.rensadex.intelligence.R.layout.item_opinion_type);
      sKeys.put("layout/item_speed_notitle_adjust_0", com.rensadex.intelligence.R.layout.item_speed_notitle_adjust);
      sKeys.put("layout/layout_local_pro_0", com.rensadex.intelligence.R.layout.layout_local_pro);
      sKeys.put("layout/layout_massage_time_include_0", com.rensadex.intelligence.R.layout.layout_massage_time_include);
      sKeys.put("layout/no_net_view_0", com.rensadex.intelligence.R.layout.no_net_view);
      sKeys.put("layout/popwindow_custom_warn_0", com.rensadex.intelligence.R.layout.popwindow_custom_warn);
      sKeys.put("layout/rc_instrution_child_0", com.rensadex.intelligence.R.layout.rc_instrution_child);
      sKeys.put("layout/rc_instrution_parent_0", com.rensadex.intelligence.R.layout.rc_instrution_parent);
      sKeys.put("layout/rc_item_connected_device_0", com.rensadex.intelligence.R.layout.rc_item_connected_device);
      sKeys.put("layout/rc_item_custom_warn_0", com.rensadex.intelligence.R.layout.rc_item_custom_warn);
      sKeys.put("layout/rc_item_device_manager_0", com.rensadex.intelligence.R.layout.rc_item_device_manager);
      sKeys.put("layout/rc_item_function_0", com.rensadex.intelligence.R.layout.rc_item_function);
      sKeys.put("layout/rc_item_securities_0", com.rensadex.intelligence.R.layout.rc_item_securities);
      sKeys.put("layout/rc_item_setting_0", com.rensadex.intelligence.R.layout.rc_item_setting);
      sKeys.put("layout/rc_item_setting_two_0", com.rensadex.intelligence.R.layout.rc_item_setting_two);
      sKeys.put("layout/recycle_item_slide_menu_0", com.rensadex.intelligence.R.layout.recycle_item_slide_menu);
      sKeys.put("layout/title_include_0", com.rensadex.intelligence.R.layout.title_include);
      sKeys.put("layout/toast_with_icon_0", com.rensadex.intelligence.R.layout.toast_with_icon);
      // The last of 168 entries. HashMap.put replaces the value for a repeated key, so a
      // duplicated tag would keep only its later resource id.
      sKeys.put("layout/topic_item_0", com.rensadex.intelligence.R.layout.topic_item);
    }
  }
}
